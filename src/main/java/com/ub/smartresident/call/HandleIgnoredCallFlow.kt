/*
 * Passes an ignored-call action straight to the feature and emits no state.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.handleIgnoredCallFlow(
    feature: CallFeature
) {
    feature.handleIgnoredCall()
}
