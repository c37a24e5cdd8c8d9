/*
 * Turns PJSIP call events into CallAction values by wrapping a downstream collector and matching
 * each event by type. A terminated call becomes a remote decline. An invite becomes an Invite
 * built from caller data last stored on GetCallActionsFromPushMessages. Init and any other event
 * emit nothing.
 */
package com.ub.smartresident.call.interactor.remote

import android.util.Log
import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.service.PjEvent
import com.ub.smartresident.call.service.PjSipCallInit
import com.ub.smartresident.call.service.PjSipCallInvite
import com.ub.smartresident.call.service.PjSipCallTerminated
import kotlinx.coroutines.flow.FlowCollector

internal class CallActionCollector(private val collector: FlowCollector<CallAction>) :
    FlowCollector<PjEvent> {
    override suspend fun emit(value: PjEvent) {
        when (value) {
            is PjSipCallTerminated -> {
                // Emitting suspends until the downstream collector handles the action, so events
                // are processed one at a time.
                collector.emit(CallAction.HandleRemoteDecline)
            }
            is PjSipCallInit -> {

            }
            is PjSipCallInvite -> {
                Log.d(
                    "WWW1",
                    GetCallActionsFromPushMessages.lastCaller?.sessionId.toString()
                )
                // Invite data comes from static fields on GetCallActionsFromPushMessages, not from
                // the event. lastCaller and lastSessionId must be set first, or the invite emits nothing.
                val caller = GetCallActionsFromPushMessages.lastCaller
                val sessionId = GetCallActionsFromPushMessages.lastSessionId
                // Only caller and session id gate the emit; lastTimestampMillis and lastCameras
                // are passed through unchecked.
                if (caller != null && sessionId != null) {
                    collector.emit(
                        CallAction.Invite(
                            caller,
                            GetCallActionsFromPushMessages.lastTimestampMillis,
                            GetCallActionsFromPushMessages.lastCameras,
                            sessionId
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
