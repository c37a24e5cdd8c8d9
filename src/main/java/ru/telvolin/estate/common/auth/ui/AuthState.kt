/*
 * Models the screen states of a two-step sign-in: an SSO step, a product step that carries the SSO
 * result, and a picker over stored SSO accounts, with Idle as the state before any of them.
 */
package ru.telvolin.estate.common.auth.ui

import ru.telvolin.estate.common.auth.RequestState
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings

sealed class AuthState : UiState {
    object Idle : AuthState()
    /**
     * The fragment reads requestState Idle as "form not yet set up": it then initializes the form
     * with these settings and this repository.
     */
    data class SsoAuth(
        val settings: SSOSettings,
        val identityTokenRepository: IdentityTokenRepository,
        val requestState: RequestState = RequestState.Idle,
        val selectedAccount: SSOAccount? = null
    ) : AuthState()

    data class ProductAuth(
        val ssoAuthResult: AuthResult? = null,
        val requestState: RequestState = RequestState.Idle,
        val productAuthResult: String? = null,
    ) : AuthState()

    data class SsoAccountSelection(
        val settings: SSOSettings,
        val storedAccounts: List<SSOAccount>
    ) : AuthState()
}
