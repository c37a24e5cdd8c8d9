/*
 * Turns a stream of scrolling flags from the archive timeline into seek callbacks, keeping the
 * previous flag in the shared wasScrolling ref. A start of scrolling calls onSeekStart. A stop
 * maps the viewport centre to a time in the day's range, passes it to onSeekFinished and later
 * clears isUserScrolling.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class CameraArchiveTimelineSeekCollector(
    private val wasScrolling: Ref.BooleanRef,
    private val onSeekStart: () -> Unit,
    private val maxScrollPx: Float,
    private val minScrollPx: Float,
    private val virtualOffset: MutableFloatState,
    private val halfViewport: Float,
    private val totalVirtualWidthPx: Float,
    private val dayStartMs: Long,
    private val dayRangeMs: Long,
    private val maxDayMs: Long,
    private val onSeekFinished: (Long) -> Unit,
    private val isUserScrolling: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(scrolling: Boolean) {
        val justStarted = !wasScrolling.element && scrolling
        if (justStarted) onSeekStart()

        val justStopped = wasScrolling.element && !scrolling
        // A stop becomes a seek only when the timeline can actually scroll.
        if (justStopped && maxScrollPx > minScrollPx) {
            val centerX = virtualOffset.floatValue + halfViewport
            // For example, offset 800, halfViewport 200 and total width 2000 give centre 1000 and
            // fraction 0.5, so the result is dayStartMs plus half of dayRangeMs, capped at
            // maxDayMs.
            val fraction = (centerX / totalVirtualWidthPx).coerceIn(0f, 1f)
            val clamped = (dayStartMs + (dayRangeMs * fraction).toLong()).coerceIn(dayStartMs, maxDayMs)
            if (clamped < dayStartMs) return
            onSeekFinished(clamped)
            wasScrolling.element = scrolling
            // Keep the user-scrolling flag set for 3 s after the seek
            delay(3000)
            isUserScrolling.value = false
        }

        if (!scrolling && !wasScrolling.element) {
            isUserScrolling.value = false
        }

        wasScrolling.element = scrolling
    }
}
