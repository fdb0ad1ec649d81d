/*
 * Describes one shipment row with quantity kept as text. The description defaults to empty and the
 * image to the slider drawable.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.slider_img
import org.jetbrains.compose.resources.DrawableResource

data class BookShipmentItem(
    val id: String,
    val reference: String,
    val title: String,
    val qty: String,
    val description: String = "",
    val image: DrawableResource = Res.drawable.slider_img
)
