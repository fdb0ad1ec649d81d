/*
 * Immutable transport request row whose status is free text read by the status helpers; icon
 * defaults to the package drawable.
 */
package com.alvevex.app.mainScreen.subScreens.transport.home

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_home_package

import org.jetbrains.compose.resources.DrawableResource

data class TransportRequestItem(
    val id: String,
    val requestNo: String,
    val status: String,
    val updatedAt: String,
    val cargoName: String,
    val icon: DrawableResource = Res.drawable.ic_home_package,
)
