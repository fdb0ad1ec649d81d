package com.alvevex.app.mainScreen.subScreens.merchant.home

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Subtitle and route are optional and stay null unless given.
 */
data class HomeShortcutItem(
    val icon: DrawableResource,
    val title: StringResource,
    val subtitle: StringResource? = null,
    val route: String? = null
)
