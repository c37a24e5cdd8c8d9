/*
 * Builds a Material Typography whose thirteen text styles all share one small, thin default style,
 * with MTSRegular as the default font family. Material applies that family to any style that lacks
 * one of its own.
 */
package ru.telvolin.design.compose

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.telvolin.design.fonts.MTSRegular

fun debugTypography(debugTextStyle: TextStyle = TextStyle(fontSize = 6.sp, fontWeight = FontWeight.W100)) : Typography {
    return Typography(
        MTSRegular,
        debugTextStyle, debugTextStyle, debugTextStyle, debugTextStyle,
        debugTextStyle, debugTextStyle, debugTextStyle, debugTextStyle,
        debugTextStyle, debugTextStyle, debugTextStyle, debugTextStyle,
        debugTextStyle,
    )
}
