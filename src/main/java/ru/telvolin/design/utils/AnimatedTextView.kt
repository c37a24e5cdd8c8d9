/*
 * A text view that shrinks slightly while pressed and returns to full size on release or cancel.
 * Each touch event first goes through the normal text view handling, then starts a short scale
 * animation on both axes from the current scale.
 */
package ru.telvolin.design.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

open class AnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> scaleView(this, DEFAULT_RATIO)
            MotionEvent.ACTION_DOWN -> scaleView(this, SHRINK_RATIO)
        }
        // Returns true whatever super returned, so the view keeps receiving the gesture's later
        // events, including UP and CANCEL.
        return true
    }

    private fun scaleView(view: View, ratio: Float) {
        val propertyX = PropertyValuesHolder.ofFloat("scaleX", ratio)
        val propertyY = PropertyValuesHolder.ofFloat("scaleY", ratio)
        val animation = ObjectAnimator.ofPropertyValuesHolder(view, propertyX, propertyY)
        animation.duration = ANIMATION_DURATION
        animation.start()
    }

}
