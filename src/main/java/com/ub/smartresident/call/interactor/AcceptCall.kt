/*
 * Declares accepting an incoming call and its single failure signal, CallNotAcceptedByRemote.
 */
package com.ub.smartresident.call.interactor

interface AcceptCall {
    object CallNotAcceptedByRemote : RuntimeException()

    suspend operator fun invoke(intercomId: String, callId: Int)
}
