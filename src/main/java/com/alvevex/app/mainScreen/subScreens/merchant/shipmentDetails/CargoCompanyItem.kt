package com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails

import androidx.compose.ui.graphics.Color
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo
import org.jetbrains.compose.resources.DrawableResource

/**
 * Rating and ratingsCount are display text; logo defaults to ic_logo but may be null.
 */
data class CargoCompanyItem(
    val id: String,
    val name: String,
    val rating: String,
    val ratingsCount: String,
    val location: String,
    val logoColor: Color,
    val logo: DrawableResource? = Res.drawable.ic_logo,
)
