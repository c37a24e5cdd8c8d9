package com.ub.smartresident.utils.simple

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener which finds the compound drawable of a [TextView] under the touch. Drawables are
 * indexed as in [TextView.getCompoundDrawables]: 0 left, 1 top, 2 right, 3 bottom. [indent]
 * widens each drawable's touch area on every side.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SimpleCompoundDrawableTouchListener(private val indent: Int = 0) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val x = event.x.toInt()
        val y = event.y.toInt()
        textView.compoundDrawables.forEachIndexed { index, drawable ->
            drawable ?: return@forEachIndexed
            val bounds = drawableBounds(textView, index, drawable.bounds.width(), drawable.bounds.height())
            val touchArea = Rect(bounds).apply { inset(-indent, -indent) }
            if (touchArea.contains(x, y)) {
                return onDrawableTouch(v, index, bounds, event)
            }
        }
        return false
    }

    /**
     * Where the drawable at [index] is drawn inside the view, in view coordinates.
     */
    private fun drawableBounds(v: TextView, index: Int, width: Int, height: Int): Rect {
        val centerX = (v.paddingLeft + v.width - v.paddingRight) / 2
        val centerY = (v.paddingTop + v.height - v.paddingBottom) / 2
        return when (index) {
            0 -> Rect(v.paddingLeft, centerY - height / 2, v.paddingLeft + width, centerY + height / 2)
            1 -> Rect(centerX - width / 2, v.paddingTop, centerX + width / 2, v.paddingTop + height)
            2 -> Rect(v.width - v.paddingRight - width, centerY - height / 2, v.width - v.paddingRight, centerY + height / 2)
            else -> Rect(centerX - width / 2, v.height - v.paddingBottom - height, centerX + width / 2, v.height - v.paddingBottom)
        }
    }

    /**
     * Called when the touch lands on the drawable at [drawableIndex]; true consumes the event.
     */
    abstract fun onDrawableTouch(v: View, drawableIndex: Int, drawableBounds: Rect, event: MotionEvent): Boolean
}
