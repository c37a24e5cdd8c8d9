/*
 * Groups the H4 heading styles, wide, compact and text, as a TypographySet, with no deprecated
 * members.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class H4(
    val wide: TextStyle,
    val compact: TextStyle,
    val text: TextStyle,
) : TypographySet
