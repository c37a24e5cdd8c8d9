package com.ub.smartresident.call.interactor

import android.content.Context
import android.content.Intent
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.call.ui.CallScreenActivity
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class ViewCallImpl @Inject constructor(
    private val context: Context,
    private val showIncomingCallNotification: ShowIncomingCallNotification,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val logger: Logger,
) : ViewCall {

    /**
     * Opens the call screen for the call that Telecom holds; an open screen gets the intent on top.
     */
    override suspend fun invoke() {
        logger.i("INCOMING_CALL", "View call")
        context.startActivity(
            CallScreenActivity.createIntent(context, TelecomCallManager.currentCaller, TelecomCallManager.currentCameras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}
