/*
 * Holds one cargo company's display data; rating and ratings count are plain strings, and the logo
 * defaults to Res.drawable.ic_logo but may be set to null.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany

import androidx.compose.ui.graphics.Color
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo
import org.jetbrains.compose.resources.DrawableResource

data class CargoCompanyItem(
    val id: String,
    val name: String,
    val rating: String,
    val ratingsCount: String,
    val location: String,
    val logoColor: Color,
    val logo: DrawableResource? = Res.drawable.ic_logo
)
