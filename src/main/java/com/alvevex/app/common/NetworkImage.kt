/*
 * Draws a box filled with the theme's white colour, sized and placed entirely by the caller's
 * modifier.
 */
package com.alvevex.app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alvevex.app.theme.white

@Composable
fun NetworkImage(url: String, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Box(modifier = modifier.background(white))
}
