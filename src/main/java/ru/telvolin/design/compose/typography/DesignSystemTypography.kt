package ru.telvolin.design.compose.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private const val P1_LINE_HEIGHT = 32
private const val P1_FONT_SIZE = 24

private const val PROMO_LINE_HEIGHT = 44
private const val PROMO_FONT_SIZE = 44

private const val H1_LINE_HEIGHT = 40
private const val H1_FONT_SIZE = 36

private const val H2_LINE_HEIGHT = 36
private const val H2_FONT_SIZE = 32

private const val H3_LINE_HEIGHT = 28
private const val H3_FONT_SIZE = 24

private const val H4_LINE_HEIGHT = 24
private const val H4_FONT_SIZE = 20

private const val P2_LINE_HEIGHT = 28
private const val P2_FONT_SIZE = 20

/**
 * P3 and P4 carry a tighter second line height (20 and 18) next to the regular one for the same
 * font size.
 */
private const val P3_LINE_HEIGHT_20 = 20
private const val P3_LINE_HEIGHT = 24
private const val P3_FONT_SIZE = 17

private const val P4_LINE_HEIGHT_18 = 18
private const val P4_LINE_HEIGHT = 20
private const val P4_FONT_SIZE = 14

private const val C1_LINE_HEIGHT = 16
private const val C1_FONT_SIZE = 12

private const val C2_LINE_HEIGHT = 12
private const val C2_FONT_SIZE = 10

private val C1_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp

private val C2_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp

private fun TextStyle.fixSingleLineStyle(): TextStyle {
    // Turning off font padding leaves line height as the only vertical spacing. Trim.None keeps
    // that spacing on the first and last lines, so a single line is exactly lineHeight tall.
    return copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        // Удаляет pad-дополнение при отображении однстрочного текста
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Default.alignment,
            trim = LineHeightStyle.Trim.None,
        )
    )
}

/**
 * Переводит значения fontSize и lineHeight из [TextStyle] в Dp, в соответствии с текущей DENSITY.
 * Алгоритм позволяет уменьшить потребность в создании однообразных функций-расширений для TextStyle.
 *
 * Пример использования:
 * ```
 * Text(
 *     style = Design.typography.p1.toDpStyle(),
 * )
 * ```
 */
@Composable
public fun TextStyle.toDpStyle(density: Density = LocalDensity.current): TextStyle =
    copy(
        fontSize = fontSize.toDp(density),
        lineHeight = lineHeight.toDp(density),
    )

/**
 * Only sp values are converted. em and Unspecified pass through unchanged, so an unset lineHeight
 * stays unset.
 */
private fun TextUnit.toDp(density: Density): TextUnit {
    return if (isSp) {
        // The fraction is dropped before conversion, so 17.5.sp is treated as 17 dp.
        value.toInt().toDp(density)
    } else {
        this
    }

}

/**
 * Трансформация целочисленного значения размера текста в Dp
 * @receiver значение размера текста для трансформации
 * @param density - размер не пикселей на единицу измерения длины
 */
public fun Int.toDp(density: Density): TextUnit = density.run { dp.toSp() }

/**
 * Трансформация целочисленного значения размера текста
 * @param textSize - значение размера текста для трансформации
 * @param density - размер не пикселей на единицу измерения длины
 */
public fun TypographyTextMeasureUnit.getTextSize(textSize: Int, density: Density): TextUnit =
    when (this) {
        // DP sizes ignore the user's font scale. With fontScale 1.3, 17 dp becomes about 13.1 sp
        // and renders back at 17 dp.
        TypographyTextMeasureUnit.SP -> textSize.sp
        else -> textSize.toDp(density)
    }
