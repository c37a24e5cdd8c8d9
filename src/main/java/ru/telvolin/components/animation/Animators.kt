/*
 * Helpers that build, configure and start a property animator or value animator, then return
 * nothing, so callers keep no handle to it. Each one animates from the property's current value to
 * the given target, over 180 ms by default. Every one attaches the listener from listener(), which
 * runs the optional before callback on start and the after callback on end.
 */
package ru.telvolin.components.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object Animators {

    /**
     * Durations are in milliseconds, as Animator expects.
     */
    private const val DEFAULT_DURATION = 180L
    private val defaultInterpolator = LinearInterpolator()

    fun hide(
        view: View,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        // Only the target value is given, so the fade starts from the view's current alpha. A view
        // already at 0 still runs the full duration and both callbacks.
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f).apply {
            interpolator = LinearInterpolator()
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun show(
        view: View,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
            interpolator = LinearInterpolator()
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun colors(
        colors: IntArray, // from, to, from, to...
        animationDuration: Long,
        onColor: (IntArray) -> Unit,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        // Colors are read in from/to pairs. An odd trailing entry is dropped because size / 2
        // rounds down, so five ints give two animated colors.
        val evaluators = Array(colors.size / 2) { ArgbEvaluator() }
        val animatedColors = IntArray(colors.size / 2)

        // This animates a bare 0 to 1 fraction. No interpolator is set here, so the platform
        // default easing shapes animatedFraction.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration

            addListener(listener(before, after))

            addUpdateListener {
                for ((i, evaluator) in evaluators.withIndex()) {
                    val from = colors[i * 2]
                    val to = colors[i * 2 + 1]
                    // ArgbEvaluator blends every channel, alpha included. At fraction 0 it returns
                    // from, and at 1 it returns to.
                    animatedColors[i] = evaluator.evaluate(animatedFraction, from, to) as Int
                }

                // The same animatedColors array is passed on every frame and overwritten on the
                // next one, so onColor must copy it to keep the values.
                onColor.invoke(animatedColors)
            }

            start()
        }
    }

    fun moveX(
        view: View,
        translateTo: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        // View.X is the absolute position, left plus translation. translateX below instead
        // animates TRANSLATION_X, the offset from the laid-out position.
        ObjectAnimator.ofFloat(view, View.X, translateTo).apply {
            interpolator = defaultInterpolator
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun moveY(
        view: View,
        translateTo: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        ObjectAnimator.ofFloat(view, View.Y, translateTo).apply {
            interpolator = defaultInterpolator
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun translateX(
        view: View,
        offsetX: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        // The target is an offset, not a delta: calling with 20 twice leaves the view 20 px from
        // its layout position, not 40.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsetX).apply {
            interpolator = defaultInterpolator
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun translateY(
        view: View,
        offsetY: Float,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsetY).apply {
            interpolator = defaultInterpolator
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    fun alphaAndTranslateX(
        view: View,
        offset: Float,
        alpha: Float,
        curve: TimeInterpolator = defaultInterpolator,
        animationDuration: Long = DEFAULT_DURATION,
        before: (() -> Unit)? = null,
        after: (() -> Unit)? = null,
    ) {
        // Both properties run in one animator and share curve and duration, so they start and end
        // together.
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, offset),
            PropertyValuesHolder.ofFloat(View.ALPHA, alpha)
        ).apply {
            interpolator = curve
            duration = animationDuration

            addListener(listener(before, after))
            start()
        }
    }

    /**
     * Wraps the nullable callbacks so that missing ones do nothing. The platform calls
     * onAnimationEnd after a cancel too, so after also runs when an animation is cancelled.
     */
    private fun listener(
        before: (() -> Unit)?,
        after: (() -> Unit)?
    ): Animator.AnimatorListener = AnimatorListenerTemplate(
        { before?.invoke() },
        { after?.invoke() }
    )
}
