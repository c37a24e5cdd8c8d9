/*
 * Declines an incoming call: after 1.5 seconds reports it unwanted, calls unlockIntercom, then
 * emits Declining and dispatches DeclineCall.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CallFeature.declineIncomingCall(
    emit: FlowCollector<CallState>,
    state: CallState.IncomingCall
) {
    delay(1500L)

    try {
        remoteCallApi.postAction(state.caller.sessionId, "unwanted")
    } catch (e: Exception) {
        // A failed report does not stop the decline
    }

    // Arguments come from the caller and call held in the state.
    unlockIntercom(state.caller.id, false, state.call.id, state.caller.sessionId)
    delay(5000L)
    emit.emit(CallState.Declining)
    handleAction(CallAction.DeclineCall)
}
