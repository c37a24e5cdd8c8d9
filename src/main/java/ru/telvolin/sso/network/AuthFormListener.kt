/*
 * Receives an authorization form's outcome: an AuthResult on success, or the throwable on error.
 */
package ru.telvolin.sso.network

import ru.telvolin.sso.data.AuthResult

interface AuthFormListener {
    fun onAuthSuccess(result: AuthResult)
    fun onAuthError(e: Throwable)
}
