/*
 * Extends HandleMessaging with two suspending entry points: one takes a parsed
 * CallEventDescription, the other a raw Message.
 */
package com.ub.smartresident.call.service.messaging.handler

import com.ub.smartresident.call.model.CallEventDescription
import com.ub.smartresident.core.messaging.model.Message
import com.ub.smartresident.core.messaging.service.HandleMessaging

interface HandleMissedCall : HandleMessaging {
    suspend operator fun invoke(description: CallEventDescription)

    suspend operator fun invoke(message: Message)
}
