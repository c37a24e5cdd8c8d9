// Stand-in for the sign-in SDK's missing internal IdTokenRequest.
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import ru.telvolin.sso.data.EmptyTokenException
import ru.telvolin.sso.data.SSOAccount

/** Asks the authorize endpoint for an id token with the account's identity token as hint. */
internal class IdTokenRequest(
    private val account: SSOAccount?,
    private val fetcher: IdTokenFetcherImpl,
    private val clientId: String,
    private val redirectUri: String,
    private val deviceId: String,
    private val scopes: List<String>,
) {
    suspend operator fun invoke(context: Context): Result<String> {
        val token = (account ?: SsoServiceLocator.identityTokenRepository?.getCurrentAccount())
            ?.token?.takeIf { it.isNotBlank() }
            ?: return Result.failure(EmptyTokenException)
        val uri = IdTokenFetcherImpl.buildAuthorizeUrl(fetcher, token, clientId, redirectUri, deviceId, scopes)
        return fetcher.requestIdToken(uri, redirectUri, emptyMap())
    }
}
