/*
 * Draws one rounded progress segment: a full-width track in unwatchedColor, overlaid by
 * watchedColor across currentFraction of the width. isEmpty snaps the fraction to 0 or 1.
 * animateProgress runs a linear 0 to 1 animator that updates the fraction on every frame. On a
 * natural end, the segment casts its parent to CashbackStoriesProgressView and calls
 * onProgressDone, so it must be a direct child of that view. stopAnimation removes that listener
 * before calling end(), so forced stops are not reported as completion.
 */
package ru.telvolin.cashback_sdk.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import ru.telvolin.cashback_sdk.R

private const val RADIUS_DP = 2F

class ProgressItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(context, attributeSet, defStyleAttrs) {

    /**
     * These are default colours; the parent's showProgressBar replaces them with the theme
     * colours.
     */
    var watchedColor = ResourcesCompat.getColor(
        resources,
        R.color.light_only_cashback_sdk_almost_white,
        null
    )
    var unwatchedColor = ResourcesCompat.getColor(
        resources,
        R.color.light_only_cashback_sdk_transparent_white,
        null
    )

    private var currentFraction = 0f
    private val paint = Paint().apply {
        isAntiAlias = true
        // The paint colour is set again before each draw in onDraw, so this initial value is only
        // a starting point.
        style = Paint.Style.FILL_AND_STROKE
        color = unwatchedColor
    }

    private val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        RADIUS_DP,
        resources.displayMetrics
    )

    private val animatorEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            (parent as CashbackStoriesProgressView).onProgressDone()
        }
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            currentFraction = it.animatedFraction
            this@ProgressItemView.postInvalidateOnAnimation()
        }
    }

    var isEmpty = true
        set(value) {
            field = value
            currentFraction = if (value) 0f else 1f
            invalidate()
        }

    fun animateProgress(duration: Long) {
        // Removing the listener before adding it keeps repeated calls from attaching it twice, so
        // each completion is reported once.
        animator.removeListener(animatorEndListener)
        animator.addListener(animatorEndListener)
        animator.duration = duration
        animator.start()
    }

    fun pauseProgress() {
        animator.pause()
    }

    fun resumeProgress() {
        if (animator.isPaused) {
            animator.resume()
        }
    }

    fun stopAnimation() {
        animator.removeListener(animatorEndListener)
        animator.end()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = unwatchedColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)

        paint.color = watchedColor
        canvas.drawRoundRect(
            0f,
            0f,
            width * currentFraction,
            height.toFloat(),
            radius,
            radius,
            paint
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listeners before end() keeps a detach from calling onProgressDone on the
        // parent.
        animator.removeAllListeners()
        animator.end()
    }
}
