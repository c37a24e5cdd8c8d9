/*
 * Holds the promo TextStyle values as a TypographySet. ultraWide is deprecated, and IDEs can
 * rewrite its uses to long through ReplaceWith.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class Promo(
    @Deprecated(
        message = "Используйте Long",
        replaceWith = ReplaceWith("long", "ru.telvolin.design.compose.typography.fonts.Promo.long")
    )
    val ultraWide: TextStyle,
    val long: TextStyle,
    val short: TextStyle,
) : TypographySet
