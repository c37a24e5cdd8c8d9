/*
 * Declares a one-shot operation that takes a caller and its cameras and returns nothing.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras

interface ShowTelecomIncomingCall {
    operator fun invoke(caller: Caller, cameras: Cameras)
}
