/*
 * Contract for showing an incoming-call notification with caller, cameras, a heads-up flag and an
 * optional call.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras

interface ShowIncomingCallNotification {
    suspend operator fun invoke(
        caller: Caller,
        headsUp: Boolean,
        cameras: Cameras,
        call: Call? = null
    )
}
