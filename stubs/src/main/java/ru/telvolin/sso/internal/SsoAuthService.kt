// Stand-in for the sign-in SDK's missing internal SsoAuthService.
package ru.telvolin.sso.internal

import android.accounts.AccountManager
import android.content.Context

internal class SsoAuthService(
    val context: Context,
    val am: AccountManager,
    val dependencies: AuthenticatorDependencies,
    val cancel: ConcurrentStore,
) : SSOTelemetryMarker {
    /** Keeps the SDK's values in the user data of its own account in the AccountManager. */
    fun createStore(): TokenStore {
        val account = SsoServiceLocator.ssoAccount
        if (am.getAccountsByType(account.type).none { it == account }) {
            am.addAccountExplicitly(account, null, null)
        }
        return object : TokenStore {
            override suspend fun loadToken(key: String): String? = am.getUserData(account, key)
            override suspend fun saveToken(key: String, value: String?) = am.setUserData(account, key, value)
        }
    }
}
