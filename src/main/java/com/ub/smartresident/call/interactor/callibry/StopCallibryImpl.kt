package com.ub.smartresident.call.interactor.callibry

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class StopCallibryImpl @Inject constructor(
    private val context: Context,
    private val logger: Logger,
) : StopCallibry {

    override suspend fun invoke() {
        logger.i("INCOMING_CALL", "Stop callibry")
        context.startService(CallibryActions.createStopIntent(context))
    }
}
