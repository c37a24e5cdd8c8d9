// Stand-in for the sign-in SDK's missing internal AuthRepository.
package ru.telvolin.sso.internal

import kotlinx.coroutines.launch
import ru.telvolin.sso.account.SeamlessLoginRepository
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.AuthFormListener

internal class AuthRepository(
    val api: SeamlessRepository,
    val ssoSettings: SSOSettings,
    val sessionManager: AccountApi,
) : SeamlessLoginRepository {
    val settings get() = ssoSettings

    override fun loginSeamless(account: SSOAccount, listener: AuthFormListener) {
        SsoServiceLocator.globalScope.launch {
            loginSeamless(account).onSuccess(listener::onAuthSuccess).onFailure(listener::onAuthError)
        }
    }

    override suspend fun loginSeamless(account: SSOAccount): Result<AuthResult> = api.login(account, ssoSettings)
}
