/*
 * Forwards a view-call action to the feature and emits no state.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.viewCallFlow(feature: CallFeature) {
    feature.viewCall()
}
