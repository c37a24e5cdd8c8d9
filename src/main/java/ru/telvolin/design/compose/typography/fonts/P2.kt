/*
 * Groups the P2 paragraph styles as a TypographySet. Six of the eight properties are deprecated,
 * with messages naming p3 counterparts and no ReplaceWith, and only regularCompact and regularText
 * stay current. Every property is still a required constructor argument, so building a P2 means
 * supplying all eight.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class P2(
    @Deprecated("Используйте p3.boldCompact")
    val bold: TextStyle,
    @Deprecated("Используйте p3.mediumCompact")
    val medium: TextStyle,
    @Deprecated("Используйте p3.regularCompact")
    val regular: TextStyle,
    @Deprecated("Используйте p3.mediumUppercaseCompact")
    val mediumUppercase: TextStyle,
    @Deprecated("Используйте p3.boldCompact")
    val boldCompact: TextStyle,
    @Deprecated("Используйте p3.mediumCompact")
    val mediumCompact: TextStyle,
    val regularCompact: TextStyle,
    val regularText: TextStyle,
) : TypographySet
