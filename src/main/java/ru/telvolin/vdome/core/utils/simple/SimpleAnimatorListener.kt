/*
 * Lets callers implement Animator.AnimatorListener by overriding only the callbacks they need,
 * because start, end, cancel and repeat all default to no-ops.
 */
package ru.telvolin.vdome.core.utils.simple

import android.animation.Animator

interface SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator): Unit = Unit

    override fun onAnimationEnd(animation: Animator): Unit = Unit

    override fun onAnimationCancel(animation: Animator): Unit = Unit

    override fun onAnimationRepeat(animation: Animator): Unit = Unit
}
