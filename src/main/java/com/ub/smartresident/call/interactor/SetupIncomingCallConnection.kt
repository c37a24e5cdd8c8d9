/*
 * Contract for awaiting an incoming call, unregistering, and signalling missing credentials.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Call

interface SetupIncomingCallConnection {

    suspend operator fun invoke(): Call

    suspend fun unregister()

    object AuthCredentialsMissing : Throwable()
}
