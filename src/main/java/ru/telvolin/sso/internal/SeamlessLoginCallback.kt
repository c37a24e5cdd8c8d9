/*
 * Runs seamless login for one account through the repository and reports the outcome to the form
 * listener.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AuthFormListener

/**
 * Handles seamless login flow.
 * Uses AuthRepository for authentication business logic.
 */
internal class SeamlessLoginCallback(
    private val authenticator: AuthRepository,
    private val account: SSOAccount,
    private val listener: AuthFormListener
) {
    suspend fun login() {
        // On success the listener gets the auth data, and on failure it gets the error.
        authenticator.loginSeamless(account)
            .onSuccess { authData ->
                listener.onAuthSuccess(authData)
            }
            .onFailure { error ->
                listener.onAuthError(error)
            }
    }
}
