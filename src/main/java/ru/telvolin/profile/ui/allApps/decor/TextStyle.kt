/*
 * Holds the typeface, size and color that TextLabelDecoration applies to its label paint.
 */
package ru.telvolin.profile.ui.allApps.decor

import android.graphics.Typeface
import androidx.annotation.ColorInt

data class TextStyle(
    val typeface: Typeface?,
    val size: Float,
    @ColorInt val color: Int
) {
    override fun toString(): String = "TextStyle(tface=$typeface, size=$size, color=$color)"
}
