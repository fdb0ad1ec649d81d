/*
 * Describes one status filter chip: a key used for matching, display text, a count label and an
 * icon.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipments

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

data class TransportStatusFilter(
    val key: String,
    val title: StringResource,
    val count: String,
    val icon: DrawableResource
)
