/*
 * Turns PJSIP service broadcasts into PjEvent values and emits them on a shared flow injected
 * under the CallibryEvents qualifier. The filter property lists the actions this receiver should
 * be registered for. onReceive maps each action to an event, emits it and logs it, and drops
 * actions that have no mapping.
 */
package com.ub.smartresident.call.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ub.smartresident.call.interactor.CallibryEvents
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PjSipBroadcastReceiver @Inject constructor(
    @CallibryEvents private val events: MutableSharedFlow<PjEvent>,
    private val logger: Logger
) : BroadcastReceiver() {

    /**
     * A new IntentFilter is built on each read; passing it when registering this receiver limits
     * delivery to these six actions.
     */
    val filter: IntentFilter
        get() {
            val filter = IntentFilter()

            filter.addAction("com.carusto.account.started")
            filter.addAction("com.carusto.registration.changed")
            filter.addAction("com.carusto.call.received")
            filter.addAction("com.carusto.call.changed")
            filter.addAction("com.carusto.call.terminated")
            filter.addAction("com.carusto.handled")

            return filter
        }

    override fun onReceive(context: Context, intent: Intent) {
        // The raw data extra is logged for every action before any mapping.
        logger.i("INCOMING_CALL", "PjSipBroadcastReceiver receive action: ${intent.action} ${intent.getStringExtra("data")}")

        val event = when (intent.action) {
            "com.carusto.account.started" -> {
                PjEvent.PjSipStarted.fromIntent(intent)
            }
            "com.carusto.registration.changed" -> {
                PjEvent.PjSipAccountRegistrationChanged.fromIntent(intent)
            }
            "com.carusto.call.terminated" -> {
                // Terminated calls map to a single object that reads nothing from the intent,
                // unlike the other mapped actions.
                PjSipCallTerminated
            }
            "com.carusto.handled" -> {
                // The same action carries both account id lists and generic action results.
                PjEvent.PjSipAccountIdsRetrieved.fromIntent(intent) ?: PjEvent.PjSipActionHandled.fromIntent(intent)
            }
            else -> {
                // Call received and call changed actions land here, so they produce no event.
                null
            }
        }

        if (event != null) {
            // tryEmit never suspends; when the flow's buffer has no room, it returns false without
            // delivering, and that result is not checked.
            events.tryEmit(event)
            logger.d("INCOMING_CALL", event.toString())
        }
    }
}
