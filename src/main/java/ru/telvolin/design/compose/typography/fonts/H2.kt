/*
 * Groups the H2 heading styles as a TypographySet. black and bold are deprecated toward wide and
 * medium toward compact, with ReplaceWith quick-fixes. Uses still compile, and all five remain
 * required constructor arguments.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class H2(
    @Deprecated("Используйте Wide", ReplaceWith("wide", "ru.telvolin.design.compose.typography.fonts.H2.wide"))
    val black: TextStyle,
    @Deprecated("Используйте Wide", ReplaceWith("wide", "ru.telvolin.design.compose.typography.fonts.H2.wide"))
    val bold: TextStyle,
    @Deprecated("Используйте Compact", ReplaceWith("compact", "ru.telvolin.design.compose.typography.fonts.H2.compact"))
    val medium: TextStyle,
    val wide: TextStyle,
    val compact: TextStyle,
) : TypographySet
