package com.alvevex.app.mainScreen.subScreens.account

import androidx.compose.ui.graphics.Color

/**
 * Private to this file; holds the badge colours and whether ratings are shown.
 */
private data class AccountRoleBadgeStyle(
    val background: Color,
    val border: Color,
    val text: Color,
    val showRatings: Boolean,
)
