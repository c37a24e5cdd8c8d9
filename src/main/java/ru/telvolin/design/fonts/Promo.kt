/*
 * Holds the promo text styles; ultraWide is deprecated and the IDE steers callers to long.
 */
package ru.telvolin.design.fonts

import androidx.compose.ui.text.TextStyle

class Promo(
    @Deprecated(
        message = "Используйте Long",
        replaceWith = ReplaceWith("long", "ru.telvolin.design.fonts.Promo.long")
    )
    val ultraWide: TextStyle,
    val long: TextStyle,
    val short: TextStyle
): TypographySet
