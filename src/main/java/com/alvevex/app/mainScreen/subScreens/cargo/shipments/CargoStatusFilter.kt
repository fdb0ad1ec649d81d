/*
 * Pairs a status filter key with a string resource title, count text and drawable icon.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipments

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

data class CargoStatusFilter(
    val key: String,
    val title: StringResource,
    val count: String,
    val icon: DrawableResource
)
