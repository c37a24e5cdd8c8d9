/*
 * Starts a one-second countdown when the animation starts; the other callbacks do nothing. The
 * timer gets these same counter and listener refs and changes them in place.
 */
package ru.telvolin.design

import android.animation.Animator

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import ru.telvolin.design.snackbar.databinding.LayoutMtsSnackbarTimerBinding

class SnackbarTimerStartListener(
    private val progressTimer: Ref.IntRef,
    private val binding: LayoutMtsSnackbarTimerBinding,
    private val timeListener: Ref.ObjectRef<TimeOverListener>,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Заглушка
    }

    override fun onAnimationCancel(animation: Animator) {
        // Заглушка
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Заглушка
    }

    override fun onAnimationStart(animation: Animator) {
        // Each animation start creates and starts a new timer.
        SnackbarCountDownTimer(
            progressTimer,
            binding,
            timeListener,
            TimeUnit.SECONDS.toMillis(progressTimer.element.toLong())
        ).start()
    }
}
