/*
 * Provides remote call actions from the injected Callibry event stream; each invoke returns a new
 * CallActionFlow that reads the stream only when collected.
 */
package com.ub.smartresident.call.interactor.remote

import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.interactor.CallibryEvents
import com.ub.smartresident.call.service.PjEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCallActionsFromCallibry @Inject constructor(
    @CallibryEvents
    private val callibryEvents: Flow<PjEvent>
) : GetRemoteCallActions {
    override fun invoke(): Flow<CallAction> =
        CallActionFlow(callibryEvents)
}
