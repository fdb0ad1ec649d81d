package com.alvevex.app.mainScreen.subScreens.account.helpSupport

import org.jetbrains.compose.resources.DrawableResource

/**
 * One contact card of the help and support screen.
 */
internal data class HelpContactOption(
    val title: String,
    val subtitle: String,
    val icon: DrawableResource,
    val onClick: () -> Unit
)
