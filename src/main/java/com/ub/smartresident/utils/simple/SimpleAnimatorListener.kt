package com.ub.smartresident.utils.simple

import android.animation.Animator

/**
 * Simple implementation of [Animator.AnimatorListener] with empty methods.
 */
interface SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // Not used
    }

    override fun onAnimationEnd(animation: Animator) {
        // Not used
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so end logic runs in both cases.
     */
    override fun onAnimationCancel(animation: Animator) {
        // Not used
    }

    override fun onAnimationStart(animation: Animator) {
        // Not used
    }
}
