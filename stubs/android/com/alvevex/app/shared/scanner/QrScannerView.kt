/*
 * Stand-in for the camera device behind the QR scanner: there is no camera here, so instead of a
 * live preview this box holds a one-line field; the text typed into it is handed to
 * onQrCodeScanned when the keyboard's Done action is pressed, as a decoded QR code would be.
 */
package com.alvevex.app.shared.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

@Composable
fun QrScannerView(
    modifier: Modifier,
    isScanning: Boolean,
    onQrCodeScanned: (String) -> Unit,
) {
    var code by remember { mutableStateOf("") }
    Box(modifier, contentAlignment = Alignment.Center) {
        BasicTextField(
            value = code,
            onValueChange = { code = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = isScanning,
            singleLine = true,
            textStyle = TextStyle(color = Color.White),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (isScanning) onQrCodeScanned(code) }),
        )
    }
}
