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
        // Init and unlisted events emit nothing.
        when (value) {
            is PjSipCallTerminated -> {
                // Every termination event becomes a remote decline.
                collector.emit(CallAction.HandleRemoteDecline)
            }
            is PjSipCallInit -> {

            }
            is PjSipCallInvite -> {
                Log.d(
                    "WWW1",
                    GetCallActionsFromPushMessages.caller1?.sessionId.toString()
                )
                // Invite data comes from static fields on GetCallActionsFromPushMessages, not from
                // the event. caller1 and sessionId1 must be set first, or the invite emits nothing.
                val caller = GetCallActionsFromPushMessages.caller1
                val sessionId = GetCallActionsFromPushMessages.sessionId1
                if (caller != null && sessionId != null) {
                    collector.emit(
                        CallAction.Invite(
                            caller,
                            GetCallActionsFromPushMessages.timestampMillis1,
                            GetCallActionsFromPushMessages.cameras1,
                            sessionId
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
