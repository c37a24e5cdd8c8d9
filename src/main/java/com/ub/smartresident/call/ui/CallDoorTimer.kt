package com.ub.smartresident.call.ui

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Counts down 750 ms in 10 ms ticks, so the progress value rises from about 0 toward 750.
 */
class CallDoorTimer(val activity: CallScreenActivity): CountDownTimer(750, 10) {
    override fun onTick(millisUntilFinished: Long) {
        // Progress fills up as the countdown runs out
        activity.views.progressDoor?.progress = 750 - millisUntilFinished.toInt()
    }

    override fun onFinish() {
        activity.viewModel.answerCall()
        val handler = Handler(Looper.getMainLooper())
        // The door unlocks 300 ms after the call is answered, posted to the main thread.
        handler.postDelayed({ activity.viewModel.unlockDoor() }, 300)
        activity.vibrate(400)

        activity.views.progressWindow?.visibility = View.GONE
        activity.views.swipeBtn.visibility = View.GONE
        activity.views.callDoorLoading?.visibility = View.VISIBLE
        activity.isDoorOpening = true
    }
}
