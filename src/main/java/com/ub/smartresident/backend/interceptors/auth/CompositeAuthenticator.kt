/*
 * On each authentication call, reads the stored auth type to choose which authenticator handles
 * the response. Only the value WEB_SSO goes to the gateway authenticator. A null auth type or any
 * other value goes to the original one, and the chosen authenticator's request, or null, goes back
 * to OkHttp as it is.
 */
package com.ub.smartresident.backend.interceptors.auth

import com.ub.smartresident.repositories.LocalDataRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Dispatches 401 refresh to [RestApiAuthenticatorGateway] when the auth type is
 * `WEB_SSO`, otherwise to [RestApiAuthenticatorOriginal].
 */
class CompositeAuthenticator(
    private val localDataRepository: LocalDataRepository,
    private val authenticatorGateway: RestApiAuthenticatorGateway,
    private val authenticatorOriginal: RestApiAuthenticatorOriginal,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val authType = localDataRepository.getAuthType()
        return if (authType?.value == "WEB_SSO") {
            authenticatorGateway.authenticate(route, response)
        } else {
            authenticatorOriginal.authenticate(route, response)
        }
    }
}
