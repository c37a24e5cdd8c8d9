/*
 * Suspending contract for reacting when the remote mute state changes to isMuted.
 */
package com.ub.smartresident.call.interactor

interface HandleRemoteMute {

    suspend operator fun invoke(isMuted: Boolean)
}
