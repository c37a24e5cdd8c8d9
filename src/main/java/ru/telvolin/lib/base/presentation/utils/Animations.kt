/*
 * Builds horizontal slide animators for a view: one slides it in from its right edge and starts
 * itself, and the other slides it back out and then dismisses the owning dialog. Both run for 300
 * ms and use a hardware layer only while running.
 */
package ru.telvolin.lib.base.presentation.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.fragment.app.DialogFragment

// Slides the view in from its right edge; the animation is set up and started after a short delay.
fun getCircularAnimator(targetView: View): Animator {
    // The width is read at call time, so a view that has not been measured (width 0) gets a 0-to-0
    // animation and never moves.
    val animator = ValueAnimator.ofInt(targetView.width, 0)
    targetView.translationX = targetView.width.toFloat()
    // The animator is returned at once but gets its listeners and starts only here, after 100 ms,
    // without any call from the caller.
    targetView.postDelayed({
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            targetView.post { targetView.translationX = value.toFloat() }
        }
        animator.doOnStart { targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null) }
        animator.doOnEnd { targetView.setLayerType(View.LAYER_TYPE_NONE, null) }
        animator.setDuration(300)
        animator.start()
    }, 100)
    return animator
}

fun getCircularAnimatorRevert(targetView: View, dialog: DialogFragment): Animator {
    // Unlike the slide-in, this animator is not started here; the caller must start it, and the
    // dialog is dismissed when it ends.
    val animator = ValueAnimator.ofInt(0, targetView.width)
    animator.addUpdateListener { valueAnimator ->
        targetView.translationX = (valueAnimator.animatedValue as Int).toFloat()
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun onAnimationEnd(animator: Animator) {
            targetView.setLayerType(View.LAYER_TYPE_NONE, null)
            dialog.dismiss()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    animator.setDuration(300)
    return animator
}
