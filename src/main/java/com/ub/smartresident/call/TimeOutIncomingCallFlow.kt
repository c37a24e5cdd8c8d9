/*
 * Runs the same timeout sequence for an incoming call, with the ids read from the incoming state.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.timeOutIncomingCallFlow(
    feature: CallFeature,
    state: CallState.IncomingCall
) {
    // The one-off effect goes out before any state is emitted.
    feature.sendSingleAction(CallEffect.DeclinedByRemote)
    emit(CallState.IgnoreCallState)
    feature.timeOut(
        state.intercom.id,
        state.call.id,
        state.caller.sessionId
    )
    feature.resetToInitialized(this)
}
