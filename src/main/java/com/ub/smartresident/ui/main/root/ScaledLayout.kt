/*
 * Frame layout that shrinks its single child as the user drags downward, and calls onCollapse once
 * the drag passes a threshold. onInterceptTouchEvent tracks each move's delta and velocity, and it
 * claims the gesture when the finger moves down and canScale agrees. From then on, onTouchEvent
 * scales the child on each move and animates it back to full size on release or cancel. The slide
 * distance, previous point and tracker are shared state that initializeSlide resets on
 * ACTION_DOWN.
 */
package com.ub.smartresident.ui.main.root

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

class ScaledLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Slide distance in pixels at which the child reaches maxScale; any move after passing it
     * triggers onCollapse.
     */
    private val ANCHOR = 600f
    private val interpolator = DecelerateInterpolator(0.75f)

    /**
     * Smallest scale factor, reached when the slide equals ANCHOR.
     */
    private val maxScale = 0.55f

    var onCollapse: () -> Unit = {}

    /**
     * Receives the latest per-event deltas and the velocities in pixels per second, and decides
     * whether a downward move may start scaling; the default allows every move.
     */
    var canScale: (x: Int, y: Int, velocityX: Float, velocityY: Float) -> Boolean =
        { _, _, _, _ -> true }

    /**
     * Accumulated downward slide in pixels, never below zero.
     */
    private var CURRENT_SLIDE = 0f
    private var dx = 0
    private var dy = 0
    private var previousX = 0
    private var previousY = 0
    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each scaling step uses getChildAt(0), so exactly one child is required.
        if (childCount != 1) {
            throw IllegalArgumentException("Layout must have only 1 child, current children count = $childCount")
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                initializeSlide(event)
            }
            MotionEvent.ACTION_MOVE -> {
                calculateDelta(event)
                velocityTracker.addMovement(event)
                // A unit of 1000 makes the velocities pixels per second.
                velocityTracker.computeCurrentVelocity(1000)
                if (isScrollToBottom() && canScale(
                        dx,
                        dy,
                        velocityTracker.xVelocity,
                        velocityTracker.yVelocity
                    )
                ) {
                    velocityTracker.recycle()
                    // Returning true takes over the rest of the gesture, so later moves go to
                    // onTouchEvent.
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_UP -> {
                velocityTracker.recycle()
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.recycle()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                calculateDelta(event)
                // Checked before scaling, so collapse fires on the first move after the slide has
                // passed ANCHOR.
                if (CURRENT_SLIDE > ANCHOR) {
                    onCollapse()
                    return true
                }
                scaleOn(getChildAt(0), dy)
                return true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_UP -> {
                // Release, cancel or a second finger returns the child to scale 1 without
                // resetting the slide.
                animateToStart(getChildAt(0))
                return true
            }
        }
        return false
    }

    private fun initializeSlide(ev: MotionEvent) {
        velocityTracker = VelocityTracker.obtain()
        CURRENT_SLIDE = 0f
        previousX = ev.x.toInt()
        previousY = ev.y.toInt()
    }

    private fun calculateDelta(ev: MotionEvent) {
        val y = ev.y.toInt()
        val x = ev.x.toInt()
        // Deltas are per event, not cumulative; a finger moving down 12 px gives dy = -12.
        dy = previousY - y
        dx = previousX - x
        previousX = x
        previousY = y
    }

    /**
     * True when the finger moved down since the previous event.
     */
    private fun isScrollToBottom() = dy < 0

    private fun scaleOn(child: View, dy: Int) {
        // Subtracting a negative dy grows the slide, and moving back up shrinks it, clamped at
        // zero.
        CURRENT_SLIDE -= dy
        CURRENT_SLIDE = max(0f, CURRENT_SLIDE)
        val currentSlide = CURRENT_SLIDE
        val anchor = ANCHOR
        val alpha = 1 - (interpolator.getInterpolation(min(currentSlide, anchor) / anchor))
        // Maps alpha 1..0 onto scale 1..0.55; at a slide of 300 the interpolator gives about 0.65,
        // so alpha is about 0.35 and the scale about 0.71.
        val scale = alpha + maxScale * (1 - alpha)
        child.scaleX = scale
        child.scaleY = scale
    }

    private fun animateToStart(scaledView: View) {
        scaledView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(LinearInterpolator())
            .start()
    }
}
