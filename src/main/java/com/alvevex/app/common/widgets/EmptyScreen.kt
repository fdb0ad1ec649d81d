/*
 * Draws one caller-supplied or default message centered in all the space its parent allows.
 */
package com.alvevex.app.common.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black

@Composable
fun EmptyScreen(message: String = "No data found") {
    // Filling the full parent size lets the center alignment place the text in the middle of the
    // whole area rather than its own bounds.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The color is fixed to black, so the caller cannot change it.
        Text(
            text = message,
            color = black,
            style = TextSize16(),
        )
    }
}
