/*
 * Builds the app's Compose text styles from two font families: the platform default and one
 * assembled from six bundled cairo font files, each mapped to a weight from Light to ExtraBold.
 * Size presets start from that bundled family at Normal weight in black, and the weight helpers
 * return copies with only fontWeight changed, so they chain after a preset, as in
 * TextSize14().bold(). Auction detail text uses the default family with a line height that follows
 * the font size.
 */
package com.alvevex.app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.ExtraBold
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.text.font.FontWeight.Companion.SemiBold
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cairo_300
import alvevex.composeapp.generated.resources.cairo_400
import alvevex.composeapp.generated.resources.cairo_500
import alvevex.composeapp.generated.resources.cairo_600
import alvevex.composeapp.generated.resources.cairo_700
import alvevex.composeapp.generated.resources.cairo_800

import org.jetbrains.compose.resources.Font

@Composable
fun AppFontFamily() =
    FontFamily.Default
/**
 * A requested weight with no file here, such as Thin or Black, is left to Compose's font matching,
 * which picks one of these six files instead.
 */
@Composable
fun FustatFontFamily() =
    FontFamily(
        Font(Res.font.cairo_300, weight = FontWeight.Light),
        Font(Res.font.cairo_400, weight = FontWeight.Normal),
        Font(Res.font.cairo_500, weight = FontWeight.Medium),
        Font(Res.font.cairo_600, weight = FontWeight.SemiBold),
        Font(Res.font.cairo_700, weight = FontWeight.Bold),
        Font(Res.font.cairo_800, weight = FontWeight.ExtraBold)
    )
/**
 * Returns the platform default family, not the cairo files, so auction text renders in the system
 * font.
 */
@Composable
fun AuctionDetailsFontFamily() =
    AppFontFamily()

/**
 * lineHeight defaults to size, so 16.sp text gets 16.sp lines; Center alignment splits any extra
 * line space evenly, and the trim argument decides whether that space is removed above the first
 * line, below the last, or both.
 */
@Composable
fun AuctionDetailsText(
    size: TextUnit,
    weight: FontWeight = Normal,
    lineHeight: TextUnit = size,
    letterSpacing: TextUnit = 0.sp,
    trim: LineHeightStyle.Trim = LineHeightStyle.Trim.Both
) = TextStyle(
    fontFamily = AuctionDetailsFontFamily(),
    fontSize = size,
    fontWeight = weight,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    platformStyle = noFontPaddingPlatformStyle(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = trim
    )
)

/**
 * 18.46.sp over a 12.sp font gives a line height of about 1.54 times the size.
 */
@Composable
fun NavigationButtonText() =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FustatFontFamily(),
        lineHeight = 18.46.sp,
        letterSpacing = (-0.1).sp,
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.None
    )

/**
 * Weight is Normal so the weight helpers have a base to override, and color is fixed to black, so
 * callers needing another color must copy the style.
 */
@Composable
private fun sizedText(size: Int) = TextStyle(
    fontFamily = FustatFontFamily(),
    fontSize = size.sp,
    fontWeight = Normal,
    color = black
)
/**
 * Each preset only fixes the size; TextSize14() yields 14.sp, Normal, black, in the cairo family.
 */
@Composable fun TextSize6() = sizedText(6)
@Composable fun TextSize8() = sizedText(8)
@Composable fun TextSize9() = sizedText(9)
@Composable fun TextSize10() = sizedText(10)
@Composable fun TextSize11() = sizedText(11)
@Composable fun TextSize12() = sizedText(12)
@Composable fun TextSize13() = sizedText(13)
@Composable fun TextSize14() = sizedText(14)
@Composable fun TextSize15() = sizedText(15)
@Composable fun TextSize16() = sizedText(16)
@Composable fun TextSize17() = sizedText(17)
@Composable fun TextSize18() = sizedText(18)
@Composable fun TextSize19() = sizedText(19)
@Composable fun TextSize20() = sizedText(20)
@Composable fun TextSize22() = sizedText(22)
@Composable fun TextSize24() = sizedText(24)
@Composable fun TextSize26() = sizedText(26)
@Composable fun TextSize28() = sizedText(28)
@Composable fun TextSize30() = sizedText(30)
@Composable fun TextSize32() = sizedText(32)
@Composable fun TextSize36() = sizedText(36)
@Composable fun TextSize38() = sizedText(38)
@Composable fun TextSize42() = sizedText(42)
@Composable fun TextSize44() = sizedText(44)

/**
 * copy keeps every other field, so the preset's size, family and color survive and the receiver is
 * left unchanged.
 */
@Composable
fun TextStyle.bold(): TextStyle{
    return this.copy(fontWeight = Bold)
}

@Composable
fun TextStyle.semiBold(): TextStyle{
    return this.copy(fontWeight = SemiBold)
}

@Composable
fun TextStyle.boldExtraBold(): TextStyle{
    return this.copy(fontWeight = ExtraBold)
}

/**
 * Sets Light, not a bold weight; with the cairo family this selects cairo_300.
 */
@Composable
fun TextStyle.boldLight(): TextStyle{
    return this.copy(fontWeight = FontWeight.Light)
}
/**
 * ExtraLight has no cairo file, so font matching picks one of the six files.
 */
@Composable
fun TextStyle.boldExtraLight(): TextStyle{
    return this.copy(fontWeight = FontWeight.ExtraLight)
}
@Composable
fun TextStyle.Medium(): TextStyle{
    return this.copy(fontWeight = FontWeight.Medium)
}

@Composable
fun TextStyle.Regular(): TextStyle{
    return this.copy(fontWeight = Normal)
}

/**
 * Sets no family or color, so both come from whatever style this is merged with.
 */
@Composable
fun FlagText() = TextStyle(
    fontSize = 20.sp,
    fontWeight = Normal)

/**
 * The weight helpers in call form, as in bold(TextSize14()).
 */
fun bold(style: TextStyle): TextStyle = style.copy(fontWeight = Bold)
fun semiBold(style: TextStyle): TextStyle = style.copy(fontWeight = SemiBold)
fun Medium(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)
fun Regular(style: TextStyle): TextStyle = style.copy(fontWeight = Normal)
