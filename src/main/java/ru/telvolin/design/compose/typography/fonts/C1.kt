/*
 * Groups six C1 TextStyle variants into one TypographySet; any use of bold warns and points to
 * boldCompact.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class C1(
    @Deprecated(
        message = "Используйте c1.boldCompact"
    )
    val bold: TextStyle,
    val boldUppercase: TextStyle,
    val boldCompact: TextStyle,
    val mediumCompact: TextStyle,
    val mediumCompactUppercase: TextStyle,
    val regularCompact: TextStyle,
) : TypographySet
