/*
 * Declares a suspending mute toggle that also receives a call's integer identifier.
 */
package com.ub.smartresident.call.interactor

interface MuteRemote {
    suspend operator fun invoke(mute: Boolean, callId: Int)
}
