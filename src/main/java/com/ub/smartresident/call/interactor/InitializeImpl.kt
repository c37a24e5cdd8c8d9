/*
 * Registers the call-event broadcast receiver, unregistering it first so repeated invocations
 * leave only one registration.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.ub.smartresident.call.service.BroadcastEventReceiver
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class InitializeImpl @Inject constructor(
    private val context: Context,
    private val pjSipBroadcastReceiver: BroadcastEventReceiver,
    private val logger: Logger,
) : Initialize {
    override suspend fun invoke() {
        logger.d("INCOMING_CALL","Register Callibry BroadcastReceiver")
        try {
            // Android throws here if the receiver was not registered, so any throwable is ignored
            // to let registration proceed.
            context.unregisterReceiver(pjSipBroadcastReceiver)
        } catch (_: Throwable) {
        }

        pjSipBroadcastReceiver.register(context)
    }
}
