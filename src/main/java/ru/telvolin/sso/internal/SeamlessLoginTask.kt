/*
 * Performs a seamless login for one account. It builds an auth request from the settings and the
 * account token, attaches a newly requested session id, and passes the request to the seamless
 * repository. A failure is logged and published as a RejectedLoginEvent. The login result is
 * returned unchanged in either case, so callers still see the error.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class SeamlessLoginTask(
    private val authRepository: AuthRepository,
    private val account: SSOAccount,
) {

    suspend fun run(): Result<BindingResponse> {
        val authRequest = SsoUtils.createAuthRequest(authRepository.settings, account.token)
        authRequest.session = authRepository.accountApi.requestSessionId()
        val seamlessLoginResult = authRepository.seamlessRepository.login(authRequest)
        seamlessLoginResult.exceptionOrNull()?.let {
            SsoServiceLocator.logger?.log(SSOLog.Error("seamless login error", SSOLogCategory.SEAMLESS, it))
            // Referer and headers are filled only when the failure is an HttpException; for any
            // other exception both are null.
            authRepository.eventListener.onNewEvent(
                RejectedLoginEvent(
                    "seamless login error: ${it.message}",
                    (it as? HttpException)?.referer,
                    (it as? HttpException)?.headers,
                    authRepository.settings.state,
                    SSOLogCategory.SEAMLESS
                )
            )
        }
        return seamlessLoginResult
    }
}
