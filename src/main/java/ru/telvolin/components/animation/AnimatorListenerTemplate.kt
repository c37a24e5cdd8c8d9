/*
 * Adapts two lambdas to Animator.AnimatorListener, calling onStart when an animation starts and
 * onEnd when it ends.
 */
package ru.telvolin.components.animation

import android.animation.Animator

internal class AnimatorListenerTemplate(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    /**
     * Cancel is ignored here, but the platform still reports an end after a cancel, so onEnd runs
     * anyway.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        onStart()
    }
}
