/*
 * Contract for ignoring an incoming call, optionally notifying the server first.
 */
package com.ub.smartresident.call.interactor

interface IgnoreCall {
    suspend operator fun invoke(intercomId: String, callId: Int, sessionId : String, sendApi: Boolean)
}
