/*
 * Ends an ongoing call with no initial wait or unwanted report: calls unlockIntercom, then 5
 * seconds later emits Declining and dispatches DeclineCall.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CallFeature.declineOngoingCall(emit: FlowCollector<CallState>, state: CallState.OngoingCall) {
    unlockIntercom(state.caller.id, false, state.call.id, state.caller.sessionId)
    delay(5000L)
    emit.emit(CallState.Declining)
    handleAction(CallAction.DeclineCall)
}
