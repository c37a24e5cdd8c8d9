/*
 * Suspending contract for tearing down a call the remote side declined, identified by id.
 */
package com.ub.smartresident.call.interactor

interface HandleRemoteDecline {

    suspend operator fun invoke(callId: Int)
}
