package com.alvevex.app.mainScreen.subScreens.account.helpSupport

import org.jetbrains.compose.resources.DrawableResource

/**
 * File-private, so only code in this file can build these options.
 */
private data class HelpContactOption(
    val title: String,
    val subtitle: String,
    val icon: DrawableResource,
    val onClick: () -> Unit
)
