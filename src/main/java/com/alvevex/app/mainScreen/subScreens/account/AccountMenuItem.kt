package com.alvevex.app.mainScreen.subScreens.account

import org.jetbrains.compose.resources.DrawableResource

/**
 * Private to this file; equality compares onClick by reference, so fresh lambdas differ.
 */
private data class AccountMenuItem(
    val label: String,
    val icon: DrawableResource,
    val onClick: () -> Unit,
)
