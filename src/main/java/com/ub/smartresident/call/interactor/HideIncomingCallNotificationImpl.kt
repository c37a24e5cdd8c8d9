/*
 * Hides the incoming call by building a stub notification and submitting it inside a
 * StopIncomingForeground action, rather than cancelling a notification directly.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.notification.IncomingCallNotification
import com.ub.smartresident.call.service.Action
import com.ub.smartresident.call.service.SubmitCallAction

import javax.inject.Inject

class HideIncomingCallNotificationImpl @Inject constructor(
    private val incomingCallNotification: IncomingCallNotification,
    private val submitCallAction: SubmitCallAction
) : HideIncomingCallNotification {

    override suspend fun invoke() {
        // A fresh stub is built on each invocation; nothing is cached.
        val stub = incomingCallNotification.buildStubNotification()

        submitCallAction(Action.StopIncomingForeground(stub))
    }
}
