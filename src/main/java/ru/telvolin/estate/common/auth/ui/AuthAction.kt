/*
 * Defines the SSO screen events as a sealed hierarchy. Steps without data are objects, and steps
 * carrying a result, error or account are data classes.
 */
package ru.telvolin.estate.common.auth.ui

import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

sealed class AuthAction : UiEvent {

    object InitAuth : AuthAction()

    object SetSsoInitialized : AuthAction()

    data class SetSsoSuccess(val authResult: AuthResult) : AuthAction()

    /**
     * Throwable keeps identity equality, so two failure events are equal only when they hold the
     * same exception.
     */
    data class SetSsoFailure(val e: Throwable) : AuthAction()

    data class SelectSsoAccount(val ssoAccount: SSOAccount) : AuthAction()

    object AddNewSsoAccount : AuthAction()

    object CancelSsoAuth : AuthAction()
}
