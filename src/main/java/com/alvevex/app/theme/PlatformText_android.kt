package com.alvevex.app.theme

import androidx.compose.ui.text.PlatformTextStyle

/**
 * Android text style that drops the extra font padding above and below text.
 */
fun noFontPaddingPlatformStyle(): PlatformTextStyle =
    PlatformTextStyle(includeFontPadding = false)
