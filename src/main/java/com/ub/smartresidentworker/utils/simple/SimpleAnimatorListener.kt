/*
 * Base for Animator listeners with all four callbacks as no-ops, so implementers override only the
 * events they handle.
 */
package com.ub.smartresidentworker.utils.simple

import android.animation.Animator

interface SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
