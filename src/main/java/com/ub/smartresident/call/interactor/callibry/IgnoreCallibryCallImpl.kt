package com.ub.smartresident.call.interactor.callibry

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class IgnoreCallibryCallImpl @Inject constructor(
    private val context: Context,
    private val logger: Logger,
    private val callRepository: CallRepository,
) : IgnoreCallibryCall {

    override suspend fun invoke(callId: Int) {
        // Without account settings no Callibry session was started, so there is nothing to send.
        if (callRepository.getAccountSettings().firstOrNull() == null) {
            logger.e("INCOMING_CALL", "Ignore callibry call $callId: no account settings")
            return
        }
        logger.i("INCOMING_CALL", "Ignore callibry call $callId")
        context.startService(CallibryActions.createIgnoreIntent(context))
    }
}
