package ru.telvolin.design.compose.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.telvolin.design.compose.typography.fonts.MTSRegular

/**
 * Фабрика, конструирующая [Typography] с полями у которых минимальный стиль.
 * При таком сценарии можно искать компоненты где не используется токенизированный шрифт.
 * Поля сконструированной [Typography] можно переопределить.
 *
 * @param debugTextStyle - [TextStyle] которого будет использоваться во всех полях. По умолчанию:
 * fontSize = 6.sp, fontWeight = FontWeight.W100
 *
 * Применение:
 * ```
 * val Typography #1 = debugTypography()
 *
 * val Typography #2 = debugTypography().copy(body1 = TextStyle("Roboto",18.sp, FontWeight.W500))
 * ```
 * */
public fun debugTypography(
    /**
     * [TextStyle] который будет использоваться во всех полях.
     */
    debugTextStyle: TextStyle = TextStyle(
        fontSize = FONT_SIZE_IF_IMPLEMENTATION_FAILED.sp,
        fontWeight = FontWeight.W100
    )
): Typography {
    // All fourteen Material styles receive the same debugTextStyle, so any text shown at the tiny
    // debug size uses a style not taken from the tokens. defaultFontFamily applies only to styles
    // whose fontFamily is unset.
    return Typography(
        defaultFontFamily = MTSRegular,
        h1 = debugTextStyle,
        h2 = debugTextStyle,
        h3 = debugTextStyle,
        h4 = debugTextStyle,
        h5 = debugTextStyle,
        h6 = debugTextStyle,
        subtitle1 = debugTextStyle,
        subtitle2 = debugTextStyle,
        body1 = debugTextStyle,
        body2 = debugTextStyle,
        button = debugTextStyle,
        caption = debugTextStyle,
        overline = debugTextStyle
    )
}

/**
 * Six sp is small enough that unstyled text stands out on screen while staying readable.
 */
private const val FONT_SIZE_IF_IMPLEMENTATION_FAILED = 6
