/*
 * Groups the H3 heading styles as a TypographySet. bold and medium carry ReplaceWith quick-fixes
 * to wide and compact, but regular names p1.regularCompact only in its message, so those uses must
 * be changed by hand.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class H3(
    @Deprecated("Используйте Wide", ReplaceWith("wide", "ru.telvolin.design.compose.typography.fonts.H3.wide"))
    val bold: TextStyle,
    @Deprecated("Используйте Compact", ReplaceWith("compact", "ru.telvolin.design.compose.typography.fonts.H3.compact"))
    val medium: TextStyle,
    @Deprecated("Используйте p1.regularCompact")
    val regular: TextStyle,
    val wide: TextStyle,
    val compact: TextStyle,
    val text: TextStyle,
) : TypographySet
