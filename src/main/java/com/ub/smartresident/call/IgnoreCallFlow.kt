/*
 * Ignores the current call using the intercom, call and caller ids stored on the feature, then
 * resets it to initialized.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.ignoreCallFlow(
    feature: CallFeature,
    action: CallAction.IgnoreCall
) {
    // The ignore state is emitted before the ignore request runs.
    emit(CallState.IgnoreCallState)
    feature.ignoreCall(
        feature.intercomId,
        feature.callId,
        feature.callerId,
        action.sendApi,
    )
    feature.resetToInitialized(this)
}
