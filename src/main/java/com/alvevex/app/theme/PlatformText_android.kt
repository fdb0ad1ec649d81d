package com.alvevex.app.theme

import androidx.compose.ui.text.PlatformTextStyle

/**
 * Android side of the expect declaration; drops the extra font padding above and below text.
 */
actual fun noFontPaddingPlatformStyle(): PlatformTextStyle =
    PlatformTextStyle(includeFontPadding = false)
