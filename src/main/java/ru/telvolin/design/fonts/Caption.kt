/*
 * Bundles nine caption text styles into one TypographySet; the deprecation lets the IDE rewrite
 * Caption uses to C1.
 */
package ru.telvolin.design.fonts

import androidx.compose.ui.text.TextStyle

@Deprecated(
    message = "Используйте C1",
    replaceWith = ReplaceWith("C1", "ru.telvolin.design.fonts.C1")
)
/**
 * Stores only the styles passed in and derives nothing from them.
 */
class Caption(
    val boldCompact: TextStyle,
    val boldWide: TextStyle,
    val mediumCompact: TextStyle,
    val mediumUppercaseCompact: TextStyle,
    val regularCompact: TextStyle,
    val boldText: TextStyle,
    val boldUppercaseText: TextStyle,
    val boldText10sp: TextStyle,
    val boldUppercaseText10sp: TextStyle,
) : TypographySet
