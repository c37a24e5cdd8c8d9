/*
 * Holds the eleven p4 TextStyle values, all passed through the constructor, as a read-only
 * TypographySet with no behavior and no deprecated entries.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class P4(
    val boldCompact: TextStyle,
    val boldUppercase: TextStyle,
    val mediumCompact: TextStyle,
    val mediumCompactTight: TextStyle,
    val mediumCompactUppercase: TextStyle,
    val mediumText: TextStyle,
    val mediumTextUppercase: TextStyle,
    val regularCompact: TextStyle,
    val regularCompactTight: TextStyle,
    val regularText: TextStyle,
    val regularTextTight: TextStyle
) : TypographySet
