/*
 * Applies each CallState the activity receives to its views. An incoming call wires the
 * press-and-hold door button to the given timer and the answer button to the view model. An
 * ongoing call refreshes the microphone and speaker widgets. Declining, completed and ignored
 * calls each send an action to feature and then call openDialogCoroutine. After that switch,
 * incoming calls also get their door button and permissions toast updated, and incoming or ongoing
 * calls refresh widget visibility.
 */
package com.ub.smartresident.call.ui

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.CallState
import com.ub.smartresident.call.R
import kotlinx.coroutines.launch
import ru.telvolin.design.MTSToast
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

suspend fun CallScreenActivity.handleCallState(
    state: CallState,
    timer: CountDownTimer,
    view: LinearLayout
) {
    logger.d("INCOMING_CALL", "Activity received state: $state")
    when (state) {
        is CallState.IncomingCall -> {
            //Setup door open
            views.swipeBtn.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // While isDoorOpening is set, a press is consumed without showing the
                        // progress window or starting the timer.
                        if (isDoorOpening) return@setOnTouchListener true
                        views.progressWindow?.visibility = View.VISIBLE
                        timer.start()
                    }

                    // Releasing or cancelling the touch always cancels the timer. The progress
                    // window is hidden 300 ms later only if no door opening is under way, so it
                    // stays up once an open has begun.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!isDoorOpening) Handler(Looper.getMainLooper()).postDelayed({
                            views.progressWindow?.visibility = View.GONE
                        }, 300)
                        timer.cancel()
                    }
                }
                // Every touch event is reported as consumed, so the view's own touch handling
                // never sees it.
                return@setOnTouchListener true
            }

            //Setup answer button click
            views.answerBtn.setOnClickListener {
                viewModel.answerCall()
            }
        }

        is CallState.Invite -> {
        }

        is CallState.OngoingCall -> views.apply {
            updateMicrophoneWidget(state.microphoneEnabled)

            speakerBtn.background = if (state.speakersEnabled)
                ResourcesCompat.getDrawable(resources, R.drawable.ic_dinamik_on, null)
            else
                ResourcesCompat.getDrawable(resources, R.drawable.ic_dinamik_off, null)
        }

        is CallState.Declining -> {
            feature.handleAction(CallAction.Initialize)
            openDialogCoroutine()
        }

        is CallState.CompleteCallState -> {
            // A completed call sends DeclineCall. The toast is shown in its own coroutine on
            // lifecycleScope, so openDialogCoroutine does not wait for it.
            feature.handleAction(CallAction.DeclineCall)
            lifecycleScope.launch {
                Log.d("WWW1", "362")
                MTSToast.SuccessToastBuilder(view)
                    .apply { title(getString(R.string.call_screen_call_finished)) }
                    .build()
                    .show()
            }

            openDialogCoroutine()
        }

        is CallState.IgnoreCallState -> {
            feature.handleAction(CallAction.Initialize)
            openDialogCoroutine()
        }
        else -> {}
    }
    if (state is CallState.IncomingCall) {
        // Posted to the main looper, so the door button's visibility and the permissions toast are
        // updated on the UI thread after the current message. Both follow checkPermissions.
        Handler(Looper.getMainLooper()).post {
            views.swipeBtn.show(checkPermissions())

            if (checkPermissions()) {
                hidePermissionsToast()
            } else {
                showPermissionsToast()
            }
        }
    }

    // Only incoming and ongoing calls refresh the widgets
    if (state is CallState.IncomingCall || state is CallState.OngoingCall) {
        updateWidgetVisibility(state)
    }
}
