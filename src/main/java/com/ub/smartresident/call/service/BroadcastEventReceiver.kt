/*
 * Translates broadcasts from the calling component into PjEvent values offered to the shared
 * events flow. register must be called before any broadcast is delivered, and unregister removes
 * the receiver again. A registration broadcast emits a registration event and an incoming
 * call-state change, then schedules a 5-second check that ends the process unless an incoming-call
 * broadcast has set isInvited by then. A DISCONNECTED broadcast clears that flag again, so the
 * next registration's check can fire.
 */
package com.ub.smartresident.call.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.ub.smartresident.call.interactor.CallibryEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class BroadcastEventReceiver @Inject constructor(
    @CallibryEvents
    private val events: MutableSharedFlow<PjEvent>
) : BroadcastReceiver() {

    /**
     * Set by an incoming-call broadcast and cleared when that call ends, so the registration that
     * the call's own setup repeats does not end the process. The delayed check after registration
     * reads it.
     */
    private var isInvited = false

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            "CALLIBRY.REGISTRATION" -> {
                // A broadcast without the extra is treated as status 200.
                val statusCode = intent.getIntExtra(PARAM_REGISTRATION_CODE, 200)

                // tryEmit never suspends and its boolean result is ignored, so an event the flow
                // cannot take at once is dropped.
                PjEvent.PjSipAccountRegistration.fromStatus(statusCode)?.let(events::tryEmit)

                // The synthetic intent carries no callId extra, so fromIntent builds a Call with
                // id -1 and stateText "INCOMING".
                val registrationIntent = Intent().also {
                    it.action = "CALLIBRY.INCOMING_CALL"
                }
                PjEvent.PjSipCallStateChanged.fromIntent(registrationIntent).let(events::tryEmit)

                // Terminate the process if no invite arrives within 5 seconds after registration
                Handler(Looper.getMainLooper()).postDelayed({
                    // The check runs on the main looper, the same thread onReceive uses by
                    // default, so isInvited needs no synchronisation. Every registration broadcast
                    // posts its own check, and none of them is cancelled.
                    if (!isInvited) {
                        Log.d("WWW", "PjSipCallTerminated1")
                        events.tryEmit(PjSipCallTerminated)
                        events.tryEmit(PjSipCallInit)
                        // The whole process ends after the two events have been offered to the
                        // flow.
                        System.exit(0)
                    }
                }, 5000)
            }

            "CALLIBRY.INCOMING_CALL" -> {
                events.tryEmit(PjSipCallInvite)
                // The flag is set after the invite event is emitted, and it stays set until a
                // DISCONNECTED broadcast clears it.
                isInvited = true
            }

            "CALLIBRY.DISCONNECTED" -> {
                isInvited = false
                Log.d("WWW", "PjSipCallTerminated3")
                events.tryEmit(PjSipCallTerminated)
            }

            "CALLIBRY.DISCONNECTED2" -> {
                // Unlike DISCONNECTED, this action leaves isInvited unchanged, so a later
                // registration check still sees an earlier invite.
                Log.d("WWW", "PjSipCallTerminated4")
                events.tryEmit(PjSipCallTerminated)
            }

            "com.sollazo.service.callibry.EVENT_QUALITY_NOTIFICATION" -> {
                // A missing extra means the notification is hidden.
                val show = intent.getBooleanExtra("argShowNotification", false)
                events.tryEmit(PjQualityNotification(show))
            }
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("CALLIBRY.REGISTRATION")
            addAction("CALLIBRY.INCOMING_CALL")
            addAction("CALLIBRY.DISCONNECTED")
            addAction("CALLIBRY.DISCONNECTED2")
            addAction("com.sollazo.service.callibry.EVENT_QUALITY_NOTIFICATION")
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. No handler is passed, so
        // onReceive runs on the main thread.
        ContextCompat.registerReceiver(
            context,
            this,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregister(context: Context) {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not currently
        // registered.
        context.unregisterReceiver(this)
    }

    companion object {
        private const val PARAM_REGISTRATION_CODE = "registrationCode"
    }
}
