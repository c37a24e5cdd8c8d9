/*
 * Forwards the SSO form's callbacks to AuthFeature: success becomes SetSsoSuccess with the result,
 * and failure becomes SetSsoFailure with the error.
 */
package ru.telvolin.estate.common.auth.ui

import javax.inject.Inject

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.network.AuthFormListener

class SsoAuthFormListener @Inject constructor(
    private val authFeature: AuthFeature
) : AuthFormListener {

    override fun onAuthSuccess(result: AuthResult) {
        authFeature.handleAction(
            AuthAction.SetSsoSuccess(result)
        )
    }

    override fun onAuthError(e: Throwable) {
        authFeature.handleAction(
            AuthAction.SetSsoFailure(e)
        )
    }
}
