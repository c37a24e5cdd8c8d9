/*
 * Holds four optional drawables for a day highlight rounded on both ends, only the start, only the
 * end, or neither.
 */
package ru.telvolin.design.model

import android.graphics.drawable.Drawable

data class DayHighlightModel(
    val fullRoundedShape: Drawable?,

    val startRoundedShape: Drawable?,
    val endRoundedShape: Drawable?,

    val noRoundedShape: Drawable?
)
