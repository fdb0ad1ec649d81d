/*
 * Immutable row for one cargo request; status is a free-form string that cargoStatusStyle matches
 * against known literals, and detailsId, empty by default, gives edits a second id to match.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.home

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_home_package
import org.jetbrains.compose.resources.DrawableResource

data class CargoRequestItem(
    val id: String,
    val requestNo: String,
    val status: String,
    val updatedAt: String,
    val partyName: String,
    val isTransport: Boolean = false,
    val icon: DrawableResource = Res.drawable.ic_home_package,
    val detailsId: String = ""
)
