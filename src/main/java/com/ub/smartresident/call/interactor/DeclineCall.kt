/*
 * Declares declining a call identified by intercom id, call id and session id.
 */
package com.ub.smartresident.call.interactor

interface DeclineCall {
    suspend operator fun invoke(intercomId: String, callId: Int, sessionId: String)
}
