/*
 * Handles a call timeout by sending a remote-decline effect, emitting the ignore state, reporting
 * the timeout and then resetting.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.timeOutCallFlow(
    feature: CallFeature
) {
    feature.sendSingleAction(CallEffect.DeclinedByRemote)
    emit(CallState.IgnoreCallState)
    feature.timeOut(
        feature.intercomId,
        feature.callId,
        feature.callerId
    )
    feature.resetToInitialized(this)
}
