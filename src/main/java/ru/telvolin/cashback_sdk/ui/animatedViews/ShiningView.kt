/*
 * Slides a shine drawable diagonally across a badge: shine animates an offset from (0, 0) to
 * (width, -height), and onDraw translates the canvas by that offset before drawing. After a shine
 * ends, a width change moves the drawable to the new end offset; resetShinePosition returns it to
 * the origin and clears that flag before the next shine.
 */
package ru.telvolin.cashback_sdk.ui.animatedViews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.res.ResourcesCompat

import ru.telvolin.cashback_sdk.R

/**
 * Shining effect is applied to badge with help of this View.
 */
class ShiningView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    /**
     * Loaded once with no theme; if it resolves to null, onDraw draws nothing.
     */
    private var drawable: Drawable? = ResourcesCompat.getDrawable(
        /* res = */ resources,
        /* id = */ R.drawable.cashback_sdk_badge_shining_background,
        /* theme = */ null,
    )

    private val matrix = Matrix()
    private var translateX = 0f
    private var translateY = 0f
    private var isShineFinished = false

    init {
        // Acts only after a shine has ended, since the end offset depends on size; a change in
        // height alone does nothing.
        addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft && isShineFinished) {
                translateX = width.toFloat()
                translateY = -height.toFloat()
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        matrix.reset()
        matrix.setTranslate(translateX, translateY)
        canvas.concat(matrix)
        // Bounds run from -width to width across and 0 to 2×height down, e.g. (-100, 0, 100, 80)
        // for a 100×40 view.
        drawable?.setBounds(-width, 0, width, height * 2)
        drawable?.draw(canvas)
    }

    /**
     * Method to show shining effect on badge once new content appeared.
     *
     * @param duration - shining duration, in milliseconds
     */
    fun shine(
        duration: Long,
    ) {
        // Targets come from the size at call time, so a shine before layout, when both are 0,
        // shows no movement.
        val animatorX = ValueAnimator.ofFloat(
            /* ...values = */ 0f,
            /* ...values = */ width.toFloat(),
        )
        val animatorY = ValueAnimator.ofFloat(
            /* ...values = */ 0f,
            /* ...values = */ -height.toFloat(),
        )
        AnimatorSet().apply {
            this.duration = duration
            animatorX.addUpdateListener {
                translateX = it.animatedValue as Float
                invalidate()
            }
            // No invalidate is needed here; the X listener's redraw picks up both offsets.
            animatorY.addUpdateListener {
                translateY = it.animatedValue as Float
            }
            this.interpolator = AccelerateDecelerateInterpolator()
            playTogether(animatorX, animatorY)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        isShineFinished = true
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
            start()
        }
    }

    fun resetShinePosition() {
        isShineFinished = false
        translateX = 0f
        translateY = 0f
        invalidate()
    }
}
