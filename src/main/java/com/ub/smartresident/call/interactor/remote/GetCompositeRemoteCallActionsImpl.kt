/*
 * Combines call actions from push messages and from Callibry into one flow. merge collects both
 * sources concurrently and emits actions as they arrive.
 */
package com.ub.smartresident.call.interactor.remote

import com.ub.smartresident.call.CallAction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class GetCompositeRemoteCallActionsImpl @Inject constructor(
    private val getCallActionsFromPushMessages: GetCallActionsFromPushMessages,
    private val getCallActionsFromCallibry: GetCallActionsFromCallibry
) : GetRemoteCallActions {

    override fun invoke(): Flow<CallAction> = merge(
        getCallActionsFromPushMessages(),
        getCallActionsFromCallibry()
    )
}
