package com.ub.smartresident.call.interactor

import android.content.Context
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class ShowTelecomIncomingCallImpl @Inject constructor(
    private val context: Context,
    private val logger: Logger,
) : ShowTelecomIncomingCall {

    /**
     * Reports the call to the system as a self-managed Telecom call; the system then shows the
     * call screen through ResidentConnection.
     */
    override fun invoke(caller: Caller, cameras: Cameras) {
        logger.i("INCOMING_CALL", "Show telecom incoming call")
        TelecomCallManager.addIncomingCall(context, caller, cameras)
    }
}
