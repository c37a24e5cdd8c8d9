package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.core.messaging.service.HandleMessaging
import com.ub.smartresident.core.messaging.model.Message

/**
 * Rings an incoming intercom call; returns the set-up call, or null when it is dropped.
 */
interface HandleIncomingCall : HandleMessaging {
    suspend operator fun invoke(message: Message)

    suspend operator fun invoke(caller: Caller, callTimestampMillis: Long, cameras: Cameras): Call?
}
