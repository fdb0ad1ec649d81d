/*
 * Display data for one carrier card in transport selection; the rating, count and location are
 * preformatted text.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport

import androidx.compose.ui.graphics.Color
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo
import org.jetbrains.compose.resources.DrawableResource

/**
 * An item built without a logo always shows Res.drawable.ic_logo, with logoColor as its own tint
 * field.
 */
data class CargoTransportItem(
    val id: String,
    val name: String,
    val type: String,
    val rating: String,
    val ratingsCount: String,
    val location: String,
    val logoColor: Color,
    val logo: DrawableResource = Res.drawable.ic_logo,
)
