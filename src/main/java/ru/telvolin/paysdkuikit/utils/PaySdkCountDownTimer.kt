package ru.telvolin.paysdkuikit.utils

import android.os.CountDownTimer

/**
 * Counts down from a time in ms and reports the seconds left each second.
 */
class PaySdkCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {

    private var onCountDownTime: ((Int) -> Unit)? = null

    fun setCountDownTime(listener: (Int) -> Unit) {
        onCountDownTime = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        onCountDownTime?.invoke((millisUntilFinished / 1000L).toInt())
    }

    override fun onFinish() {
        onCountDownTime?.invoke(0)
    }

    /** Stops the timer without a last report. */
    fun cancelWithOutNotify() {
        onCountDownTime = null
        cancel()
    }
}
