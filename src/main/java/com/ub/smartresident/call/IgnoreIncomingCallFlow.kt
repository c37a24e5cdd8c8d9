/*
 * Ignores an incoming call, taking the intercom, call and caller ids from the incoming state
 * instead of from the feature.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.ignoreIncomingCallFlow(
    feature: CallFeature,
    state: CallState.IncomingCall,
    action: CallAction.IgnoreCall
) {
    emit(CallState.IgnoreCallState)
    // The caller is identified by its session id.
    feature.ignoreCall(
        state.intercom.id,
        state.call.id,
        state.caller.sessionId,
        action.sendApi,
    )
    feature.resetToInitialized(this)
}
