/*
 * Turns a vertical fling on the image screen into a back press of the given fragment. Horizontal
 * or short flings are left unhandled.
 */
package ru.telvolin.support_chat

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

internal class SwipeBackGestureListener(
    private val fragment: ShowImageFragment,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Without a starting event there is no distance to measure, so the fling is not consumed.
        e1 ?: return false
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x
        // A fling that moves more sideways than up or down is ignored. For example, with dx = 150
        // and dy = 80 it returns false.
        if (abs(diffX) > abs(diffY)) return false

        // Both the distance and the speed must exceed 100. For example, dy = 150 px at 800 px/s
        // qualifies. Up and down flings alike press back, and the fling is consumed even when no
        // dispatcher is returned.
        if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffY > 0) {
                CoroutineLauncher.backPressedDispatcher(fragment)
                    ?.onBackPressed()
            } else {
                CoroutineLauncher.backPressedDispatcher(fragment)
                    ?.onBackPressed()
            }
            return true
        }
        return false
    }

    private companion object {
        const val SWIPE_THRESHOLD = 100f
        const val SWIPE_VELOCITY_THRESHOLD = 100f
    }
}
