package com.alvevex.app.mainScreen.subScreens.merchant.home

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * actionLabel and routeToNavigate are optional and stay null unless given.
 */
data class HomeShortcutItem(
    val drawable: DrawableResource,
    val title: StringResource,
    val actionLabel: StringResource? = null,
    val routeToNavigate: String? = null
)
