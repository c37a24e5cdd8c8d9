/*
 * Groups the P1 paragraph styles as a TypographySet. bold, medium and regular are deprecated with
 * messages naming p2 properties but no ReplaceWith, so migrating them is manual.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class P1(
    @Deprecated("Используйте p2.boldCompact")
    val bold: TextStyle,
    @Deprecated("Используйте p2.mediumCompact")
    val medium: TextStyle,
    @Deprecated("Используйте p2.regularCompact")
    val regular: TextStyle,
    val regularCompact: TextStyle,
    val regularText: TextStyle,
) : TypographySet
