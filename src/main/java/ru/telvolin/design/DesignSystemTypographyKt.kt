/*
 * Converts text sizes either to plain sp, which follow the device font-size setting, or to sp
 * computed from the same number of dp, which keeps text in step with screen density. A dp count
 * becomes a TextUnit by asking the Density for the sp equivalent of that many dp. The private
 * constants pair font sizes with line heights in whole units for each named style.
 */
package ru.telvolin.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only fontSize and lineHeight values given in sp are converted; em or unspecified units pass
 * through unchanged.
 */
@Deprecated("Используйте параметр typographyTextMeasureUnit у DesignSystemTheme")
@Composable
fun TextStyle.toDpStyle(
    density: Density = LocalDensity.current,
): TextStyle {
    return copy(
        fontSize = fontSize.toDpIfSp(density),
        lineHeight = lineHeight.toDpIfSp(density),
    )
}

/**
 * The sp value is truncated to an Int before conversion, so 14.5.sp becomes the dp equivalent of
 * 14.
 */
private fun TextUnit.toDpIfSp(density: Density) =
    if (isSp) value.toInt().toDp(density) else this

/**
 * Any value other than SP, which means DP, takes the density path; for example, 16 with SP simply
 * yields 16.sp.
 */
fun TypographyTextMeasureUnit.getTextSize(textSize: Int, density: Density): TextUnit {
    return if (this == TypographyTextMeasureUnit.SP) textSize.sp else textSize.toDp(density)
}

fun Int.toDp(density: Density): TextUnit = with(density) { this@toDp.dp.toSp() }

fun Float.toDp(density: Density): TextUnit = with(density) { this@toDp.dp.toSp() }

internal val C1_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp
private const val C1_FONT_SIZE = 12
internal val C2_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp
private const val C1_LINE_HEIGHT = 16
private const val C2_FONT_SIZE = 10
private const val C2_LINE_HEIGHT = 12
private const val H1_FONT_SIZE = 36
private const val H1_LINE_HEIGHT = 40
private const val H2_FONT_SIZE = 32
private const val H2_LINE_HEIGHT = 36
private const val H3_FONT_SIZE = 24
private const val H3_LINE_HEIGHT = 28
private const val H4_FONT_SIZE = 20
private const val H4_LINE_HEIGHT = 24
private const val P1_FONT_SIZE = 24
private const val P1_LINE_HEIGHT = 32
private const val P2_FONT_SIZE = 20
private const val P2_LINE_HEIGHT = 28
private const val P3_FONT_SIZE = 17
private const val P3_LINE_HEIGHT = 24
private const val P4_FONT_SIZE = 14
private const val P4_LINE_HEIGHT = 20
private const val PROMO_FONT_SIZE = 44
private const val PROMO_LINE_HEIGHT = 44
