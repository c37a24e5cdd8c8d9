/*
 * Contract for the call time-out action, taking nullable intercom and session ids and a call id.
 */
package com.ub.smartresident.call.interactor

interface TimeOut {
    suspend operator fun invoke(intercomId: String?, callId: Int, sessionId: String?)
}
