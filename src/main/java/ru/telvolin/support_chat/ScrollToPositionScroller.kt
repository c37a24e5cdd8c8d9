package ru.telvolin.support_chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that brings its target position to the top of the list, at [millisecondsPerInch]. */
internal class ScrollToPositionScroller(
    private val millisecondsPerInch: Float,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisecondsPerInch / displayMetrics.densityDpi
}
