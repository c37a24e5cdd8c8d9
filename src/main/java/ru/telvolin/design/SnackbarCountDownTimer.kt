/*
 * Counts down in one-second ticks, showing the shared counter in the timer view and, at the end,
 * calling the shared listener's onTimeOver.
 */
package ru.telvolin.design

import android.os.CountDownTimer

import kotlin.jvm.internal.Ref

import ru.telvolin.design.snackbar.databinding.LayoutMtsSnackbarTimerBinding

class SnackbarCountDownTimer(
    private val progressTimer: Ref.IntRef,
    private val binding: LayoutMtsSnackbarTimerBinding,
    private val timeListener: Ref.ObjectRef<TimeOverListener>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        if (progressTimer.element > 0) {
            MTSSnackbar.setSnackbarText(binding.timer, progressTimer.element.toString())
        }

        // Decremented on each tick even past zero; the check above keeps non-positive values off
        // the screen.
        progressTimer.element--
    }

    override fun onFinish() {
        timeListener.element?.onTimeOver()
    }
}
