package ru.telvolin.support_chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller to the list's first item, at [millisecondsPerInch]. */
internal class ScrollToTopScroller(
    private val millisecondsPerInch: Float,
    context: Context,
) : LinearSmoothScroller(context) {
    init {
        targetPosition = 0
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisecondsPerInch / displayMetrics.densityDpi
}
