/*
 * Holds a delegate Authenticator together with a coroutine Semaphore created with a single permit.
 */
package com.ub.smartresident.backend.interceptors.auth

import kotlinx.coroutines.sync.Semaphore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class MutexAuthenticator(
    private val authenticator: Authenticator
) : Authenticator {

    private val refreshSemaphore = Semaphore(1)

    override fun authenticate(route: Route?, response: Response): Request? {
        TODO("Not yet implemented")
    }
}
