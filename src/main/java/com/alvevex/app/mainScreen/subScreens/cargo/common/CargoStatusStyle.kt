package com.alvevex.app.mainScreen.subScreens.cargo.common

import androidx.compose.ui.graphics.Color

/**
 * Badge look for a status: localized label and its colours.
 */
data class CargoStatusStyle(
    val label: String,
    val background: Color,
    val text: Color,
)
