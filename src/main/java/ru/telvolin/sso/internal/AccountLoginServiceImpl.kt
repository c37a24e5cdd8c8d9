/*
 * Performs an account login off the caller's coroutine and turns any exception into a failed
 * Result. loginInBackground hands the account, login and password to a LoginWork built around this
 * service. An exception thrown there goes to logLoginError, which sends a rejected-login event to
 * the injected sink, writes an error log only when a logger is registered, and returns the
 * failure.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class AccountLoginServiceImpl(
    private val tokenRepository: IdentityTokenRepository,
    private val loginClient: ImageSource2,
    private val eventSink: TelemetryEventListener,
    private val source: String
) : ConfigSource {

    private val dispatchers = CoroutineDispatchers.instance

    // Runs the login on the IO dispatcher; it is not cancelled together with the caller.
    suspend fun loginInBackground(
        login: String,
        password: String,
        account: SSOAccount
    ): Result<OauthTokenSuccess> = withContext(NonCancellable + dispatchers.io) {
        try {
            LoginWork(account, login, password, this@AccountLoginServiceImpl).fetchTokenWithRetries(times = 0)
        } catch (e: Exception) {
            logLoginError(e)
        }
    }

    /**
     * Returning Result<Nothing> lets the catch branch stand in for Result<OauthTokenSuccess>
     * without a cast.
     */
    fun logLoginError(e: Exception): Result<Nothing> {
        val errorMsg = "login error: ${e.message}"
        val cat = SSOLogCategory.ACCOUNT_MANAGER
        eventSink.onNewEvent(RejectedLoginEvent(errorMsg, null, source, cat, 2))
        SsoServiceLocator.logger?.log(SSOLog.Error("login error", cat, e))
        return Result.failure(e)
    }
}
