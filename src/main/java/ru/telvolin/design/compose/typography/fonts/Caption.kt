/*
 * Groups nine caption TextStyle variants into one TypographySet, and the class is deprecated, so
 * every use of it warns.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

/**
 * ReplaceWith lets the IDE rewrite references to C1 and add its import.
 */
@Deprecated(
    replaceWith = ReplaceWith("C1", "ru.telvolin.design.compose.typography.fonts.C1"),
    message = "Используйте C1"
)
class Caption(

    val boldCompact: TextStyle,
    val boldWide: TextStyle,
    val mediumCompact: TextStyle,
    val mediumUppercaseCompact: TextStyle,
    val regularCompact: TextStyle,

    val boldText: TextStyle,
    val boldUppercaseText: TextStyle,

    val boldText10sp: TextStyle,

    val boldUppercaseText10sp: TextStyle
) : TypographySet
