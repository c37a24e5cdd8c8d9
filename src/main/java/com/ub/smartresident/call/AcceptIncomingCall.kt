/*
 * Accepts the call, calls unlockIntercom 1.5 seconds later, then after 5 more seconds emits
 * Declining and ends the call.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun CallFeature.acceptIncomingCall(emit: FlowCollector<CallState>) {
    handleAction(CallAction.AcceptCall)
    delay(1500L)
    unlockIntercom(intercomId, false, callId, callerId)
    delay(5000L)
    emit.emit(CallState.Declining)
    handleAction(CallAction.DeclineCall)
}
