/*
 * Declares ending a call, given its intercom id and call id.
 */
package com.ub.smartresident.call.interactor

interface CompleteCall {
    suspend operator fun invoke(intercomId: String, callId: Int)
}
