/*
 * Holds one shipment's id, status and update time as strings; icon defaults to
 * Res.drawable.ic_home_package and detailsId to an empty string.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.home

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_home_package
import org.jetbrains.compose.resources.DrawableResource

data class HomeShipmentItem(
    val id: String,
    val status: String,
    val updatedAt: String,
    val icon: DrawableResource = Res.drawable.ic_home_package,
    val detailsId: String = ""
)
