package com.ub.smartresident.call.interactor.callibry

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class AcceptCallibryCallImpl @Inject constructor(
    private val context: Context,
    private val logger: Logger,
) : AcceptCallibryCall {

    override suspend fun invoke() {
        logger.i("INCOMING_CALL", "Accept callibry call")
        context.startService(CallibryActions.createAnswerIntent(context))
    }
}
