package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import ru.telvolin.design.blur.BlurView

private const val SPINNER_ROTATION_DURATION_MS = 1000L

/**
 * Base of the design system's buttons: a blurrable frame that spins its loader.
 */
open class AnimatedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BlurView(context, attrs, defStyleAttr) {

    protected fun startSpinnerAnimation(view: View) {
        view.startSpinnerAnimation()
    }
}

/** Turns the loader round its centre until clearAnimation. */
internal fun View.startSpinnerAnimation() {
    startAnimation(
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
        ).apply {
            duration = SPINNER_ROTATION_DURATION_MS
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    )
}
