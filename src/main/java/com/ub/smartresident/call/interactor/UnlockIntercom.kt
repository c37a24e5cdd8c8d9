/*
 * Contract for unlocking an intercom, with a flag for whether a call is ongoing.
 */
package com.ub.smartresident.call.interactor

interface UnlockIntercom {
    suspend operator fun invoke(
        intercomId: String,
        isOngoingCall: Boolean,
        callId: Int,
        sessionId: String?,
    )
}
