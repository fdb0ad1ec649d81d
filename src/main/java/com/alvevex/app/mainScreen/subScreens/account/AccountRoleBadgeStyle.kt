package com.alvevex.app.mainScreen.subScreens.account

import androidx.compose.ui.graphics.Color

/**
 * Holds the badge colours and whether ratings are shown.
 */
internal data class AccountRoleBadgeStyle(
    val background: Color,
    val border: Color,
    val text: Color,
    val showRatings: Boolean,
)
