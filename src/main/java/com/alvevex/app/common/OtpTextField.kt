/*
 * Draws a one-time-code input as a BasicTextField whose decoration is a row of fixed boxes, one
 * character per box. The caller owns the text: an edit goes out through onOtpModified and is shown
 * only once the caller passes it back as otpText. So a caller that ignores an edit leaves the
 * boxes unchanged.
 */
package com.alvevex.app.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.alvevex.app.theme.TextSize22
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold

/**
 * One-time-code entry drawn as [otpCount] boxes, one digit each. Reports every edit of at most
 * [otpCount] characters, and whether the code is complete.
 */
@Composable
fun OtpTextField(
    otpText: String,
    otpCount: Int = 4,
    modifier: Modifier = Modifier,
    onOtpModified: (String, Boolean) -> Unit
) {
    // Only the length is checked here. With otpCount 4, typing "123" reports ("123", false),
    // "1234" reports ("1234", true), and a paste of "12345" is not reported at all, so the field
    // keeps its old text.
    BasicTextField(
        value = otpText,
        onValueChange = {
            if (it.length <= otpCount) onOtpModified(it, it.length == otpCount)
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The decoration lambda never draws the inner text field, so the boxes are the
                // only display of the text. The dark box sits at index otpText.length; once the
                // code is full (length equals otpCount), no index matches and every border is
                // light.
                repeat(otpCount) { index ->
                    // The box for the next digit gets the dark border.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .border(
                                1.dp,
                                if (index == otpText.length) black else Color(0xFFE6E9F2),
                                RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // getOrNull leaves the later boxes blank; for example "12" fills boxes 0
                        // and 1, and boxes 2 and 3 show "".
                        Text(
                            text = otpText.getOrNull(index)?.toString() ?: "",
                            color = black,
                            style = TextSize22().bold()
                        )
                    }
                }
            }
        }
    )
}
