// Stand-in for the sign-in SDK's missing internal AccountRepository.
package ru.telvolin.sso.internal

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLogger

/** The accounts of the SDK: kept in its account tables, checked by its rules; the current one in memory. */
internal class AccountRepository(
    val storage: TelemetryMarker,
    val api: AccountApi,
    val fetcher: SuspendAccountFetcher,
    val tracker: ImageSource2,
    val extra: IdTokenFetcher,
    val config: TelemetryEventListener,
    val eventSender: SSOLogger?,
) : IdentityTokenRepository {
    private val validator get() = storage as AccountTypeValidator

    @Volatile
    private var current: SSOAccount? = null

    @Deprecated("Используйте метод addAccountSuspend")
    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) {
        SsoServiceLocator.globalScope.launch {
            try {
                addAccountSuspend(newAccount)
                callback.onComplete()
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    override suspend fun addAccountSuspend(newAccount: SSOAccount) {
        validator.validateAccount(newAccount)
        validator.storage.saveAccount(newAccount)
        current = newAccount
    }

    @Deprecated("Используйте метод getAccountsSuspend")
    override fun getAccounts(): List<SSOAccount> = runBlocking { getAccountsSuspend() }

    override suspend fun getAccountsSuspend(): List<SSOAccount> = validator.storage.getAccounts()

    override fun getCurrentAccount(): SSOAccount? = current

    override fun logout() {
        current = null
    }

    @Deprecated("Используйте метод getDeviceIdSuspend")
    override fun getDeviceId(): String = api.deviceId()

    override suspend fun getDeviceIdSuspend(): String = api.deviceId()

    @Deprecated("id token")
    override fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>) {
        SsoServiceLocator.globalScope.launch {
            extra.fetchIdToken(api.deviceId(), clientId, redirectUri, listOf("openid"), current)
                .onSuccess(callback::onComplete)
                .onFailure { callback.onError(it as? Exception ?: Exception(it)) }
        }
    }

    @Deprecated("Используйте метод removeSuspend")
    override fun remove(account: SSOAccount) {
        runBlocking { removeSuspend(account) }
    }

    override suspend fun removeSuspend(account: SSOAccount) {
        validator.storage.removeAccount(account)
        if (current == account) current = null
    }

    /** True when an account is stored (or, for a signed-in app, is current). */
    suspend fun hasAccountsUseCase(isAuthorized: Boolean): Boolean =
        (isAuthorized && getCurrentAccount() != null) || getAccountsSuspend().isNotEmpty()

    override suspend fun removeByMsisdn(msisdn: String) {
        getAccountsSuspend().filter { it.msisdn == msisdn }.forEach { removeSuspend(it) }
    }
}
