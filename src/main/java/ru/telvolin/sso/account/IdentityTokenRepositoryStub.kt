/*
 * Account repository that carries a WrongSignReason and stores nothing: it lists no accounts, has
 * no current account, ignores every add, remove and logout, and fails id token requests, yet still
 * computes a real device id from the context.
 */
package ru.telvolin.sso.account

import android.content.Context
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.WrongSignReason
import ru.telvolin.sso.internal.DeviceInfo
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.SsoUtils

@Deprecated("Will be removed")
class IdentityTokenRepositoryStub(
    val reason: WrongSignReason,
    private val context: Context,
) : IdentityTokenRepository {

    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) {
        // Completes at once, so a caller waiting on the callback is not left hanging, even though
        // nothing is stored.
        callback.onComplete()
    }

    override suspend fun addAccountSuspend(newAccount: SSOAccount) { /* empty */
    }

    override fun getAccounts() = listOf<SSOAccount>()

    override suspend fun getAccountsSuspend() = listOf<SSOAccount>()

    override fun getCurrentAccount(): SSOAccount? = null

    override fun logout() { /* empty */
    }

    /**
     * The device id is the collected DeviceInfo serialized to JSON and then base64-encoded, so it
     * is still available in this state.
     */
    override fun getDeviceId() = SsoUtils.base64Encode(
        SsoServiceLocator.json.encodeToString(
            DeviceInfo.serializer(),
            DeviceInfo.collectDeviceInfo(context)
        )
    )

    override suspend fun getDeviceIdSuspend() = getDeviceId()

    override fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>) {
        callback.onError(Exception("app sign key error"))
    }

    override fun remove(account: SSOAccount) { /* empty */
    }

    override suspend fun removeSuspend(account: SSOAccount) { /* empty */
    }

    override suspend fun removeByMsisdn(msisdn: String) { /* empty */
    }
}
