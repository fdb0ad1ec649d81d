package com.alvevex.app.authFLow.login.loginFlow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alvevex.app.theme.TextSize14

/**
 * A server or validation message in red, one line's slot wide even when the text is empty.
 */
@Composable
fun LoginErrorText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFF3131),
        style = TextSize14()
    )
}
