// Stand-in for the sign-in SDK's missing internal SeamlessRepository.
package ru.telvolin.sso.internal

import android.net.Uri
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOHttpException
import ru.telvolin.sso.data.SSOSettings

/**
 * Seamless login: the authorize request with the account's identity token as hint; the code comes back in the
 * redirect to the client's redirect URL. Any other answer (or none) is the SDK's error.
 */
internal class SeamlessRepository(
    private val factory: NoRedirectClientHolder,
    private val tokenRepository: IdentityTokenRepository,
    private val parsedImageListener: ImageSource2,
    private val eventListener: TelemetryEventListener,
) : AnalyticsHolder {
    suspend fun login(account: SSOAccount, settings: SSOSettings): Result<AuthResult> = runCatching {
        val request = SsoUtils.createAuthRequest(settings, account.token)
        val client = factory.okHttpClient
        val location = withContext(CoroutineDispatchers.io) {
            client.newCall(Request.Builder().url(request.url()).headers(okhttp3.Headers.headersOf(*SsoUtils.buildHeaders(settings.clientId).flatMap { listOf(it.key, it.value) }.toTypedArray())).build())
                .execute().use { response ->
                    response.header("Location")?.takeIf { response.code in 300..399 }
                        ?: throw SSOHttpException(response.code, response.message)
                }
        }
        val code = Uri.parse(location).getQueryParameter("code")
            ?.takeIf { location.startsWith(settings.redirectUrl) }
            ?: throw SSOHttpException(302, "no code in $location")
        AuthResult(code, settings.redirectUrl, account)
    }
}
