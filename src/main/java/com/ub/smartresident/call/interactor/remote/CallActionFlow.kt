/*
 * A cold flow adapter: each collect subscribes to the upstream events and maps them through a new
 * CallActionCollector.
 */
package com.ub.smartresident.call.interactor.remote

import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.service.PjEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallActionFlow(private val upstream: Flow<PjEvent>) :
    Flow<CallAction> {
    override suspend fun collect(
        collector: FlowCollector<CallAction>
    ) {
        upstream.collect(CallActionCollector(collector))
    }
}
