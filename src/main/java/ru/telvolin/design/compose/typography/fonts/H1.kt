/*
 * Groups the H1 heading styles as one TypographySet. black and bold are deprecated at the default
 * warning level, and their ReplaceWith lets the IDE rewrite uses to wide.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class H1(
    @Deprecated("Используйте Wide", ReplaceWith(expression = "wide", "ru.telvolin.design.compose.typography.fonts.H1.wide"))
    val black: TextStyle,
    @Deprecated("Используйте Wide", ReplaceWith("wide", "ru.telvolin.design.compose.typography.fonts.H1.wide"))
    val bold: TextStyle,
    val wide: TextStyle,
    val compact: TextStyle,
) : TypographySet
