package com.alvevex.app.mainScreen.subScreens.account

import org.jetbrains.compose.resources.DrawableResource

/**
 * Equality compares onClick by reference, so fresh lambdas differ.
 */
internal data class AccountMenuItem(
    val label: String,
    val icon: DrawableResource,
    val onClick: () -> Unit,
)
