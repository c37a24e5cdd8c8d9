/*
 * Groups two C2 styles; bold is deprecated in favour of boldUppercase.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class C2(
    @Deprecated(
        message = "Используйте c2.boldUppercase"
    )
    val bold: TextStyle,
    val boldUppercase: TextStyle
) : TypographySet
