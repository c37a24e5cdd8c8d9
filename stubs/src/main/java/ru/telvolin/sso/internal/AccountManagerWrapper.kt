// Stand-in for the sign-in SDK's missing internal AccountManagerWrapper.
package ru.telvolin.sso.internal

import android.accounts.AccountManager
import kotlinx.coroutines.withContext

/** Values kept as user data of the SDK's own account in the AccountManager. */
internal class AccountManagerWrapper(private val accountManager: AccountManager) : TokenStore {
    override suspend fun loadToken(key: String): String? = withContext(CoroutineDispatchers.io) {
        accountManager.getUserData(SsoConstants.MTS_ACCOUNT, key)
    }

    override suspend fun saveToken(key: String, value: String?) = withContext(CoroutineDispatchers.io) {
        accountManager.setUserData(SsoConstants.MTS_ACCOUNT, key, value)
    }
}
