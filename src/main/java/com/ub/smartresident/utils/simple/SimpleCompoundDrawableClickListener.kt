package com.ub.smartresident.utils.simple

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Simple click listener which works with compound drawables in [TextView].
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SimpleCompoundDrawableClickListener(indent: Int = 0) : SimpleCompoundDrawableTouchListener(indent){

    /**
     * Processes Drawable click.
     */
    override fun onDrawableTouch(v: View, drawableIndex: Int, drawableBounds: Rect, event: MotionEvent): Boolean {
        /**
         * Click occurs on touch release, we process this case.
         */
        if (event.action == MotionEvent.ACTION_UP) {
            // The click fires only on release, not on press or move.
            onDrawableClick(v, drawableIndex)
            // The gesture is consumed whether or not a click fired.
            return true
        }
        /**
         * Consume all other touch events.
         */
        return true
    }

    /**
     * Called when Drawable in [TextView] is clicked.
     * @param v [TextView] where Drawable is clicked.
     * @param drawableIndex index of Drawable that was clicked.
     */
    protected abstract fun onDrawableClick(v: View, drawableIndex: Int)
}
