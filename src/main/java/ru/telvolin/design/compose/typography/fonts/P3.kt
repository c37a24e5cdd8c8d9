/*
 * Groups the p3 text styles into one read-only TypographySet holder with no logic of its own.
 * Callers must pass every style to the constructor. Several older entries are still kept but
 * marked deprecated, each naming its caption or p3 replacement. mediumCompactLineHeight20 also
 * carries a ReplaceWith, so IDEs can rewrite its uses automatically.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

/**
 * Keeps DEPRECATION warnings from being reported within this class, where the deprecated
 * properties are declared.
 */
@Suppress("DEPRECATION")
class P3(
    @Deprecated("Используйте caption.boldCompact")
    val bold: TextStyle,
    @Deprecated("Используйте caption.mediumCompact")
    val medium: TextStyle,
    @Deprecated("Используйте caption.mediumUppercaseCompact")
    val mediumUppercase: TextStyle,
    @Deprecated("Используйте caption.regularCompact")
    val regular: TextStyle,
    @Deprecated("Используйте caption.mediumUppercaseCompact")
    val mediumUppercaseCompact: TextStyle,
    @Deprecated("Используйте caption.mediumUppercaseText")
    val mediumUppercaseText: TextStyle,
    val boldCompact: TextStyle,
    val mediumCompact: TextStyle,
    val mediumCompactTight: TextStyle,
    @Deprecated(
        message = "Используйте p3.mediumCompactTight",
        replaceWith = ReplaceWith("typography.p3.mediumCompactTight", "ru.telvolin.design.compose.Granat.typography")
    )
    val mediumCompactLineHeight20: TextStyle,
    val mediumText: TextStyle,
    val regularCompact: TextStyle,
    val regularCompactTight: TextStyle,
    val regularText: TextStyle,
    val regularTextTight: TextStyle
) : TypographySet
