/*
 * Hands the missed call's description to the feature; no call state is emitted here.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.handleMissedCallFlow(
    feature: CallFeature,
    action: CallAction.HandleMissedCall
) {
    feature.handleMissedCall(action.description)
}
