/*
 * Builds a Material Colors where all twelve color slots are the debug color and isLight is the
 * opposite of darkTheme.
 */
package ru.telvolin.design.compose

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun debugColors(darkTheme: Boolean, debugColor: Color = Color.Magenta) : Colors {
    return Colors(
        debugColor, debugColor, debugColor, debugColor,
        debugColor, debugColor, debugColor, debugColor,
        debugColor, debugColor, debugColor, debugColor,
        !darkTheme
    )
}
