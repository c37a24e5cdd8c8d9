// Stand-in for the sign-in SDK's missing internal IdTokenRepositoryImpl.
package ru.telvolin.sso.internal

import kotlinx.coroutines.runBlocking
import ru.telvolin.sso.account.IdTokenRepository
import ru.telvolin.sso.data.SSOAccount

@Suppress("DEPRECATION")
internal class IdTokenRepositoryImpl(
    private val fetcher: IdTokenFetcherImpl,
    private val api: AccountApi,
) : IdTokenRepository {
    override fun getIdToken(clientId: String, redirectUri: String, additionalScopes: List<String>, account: SSOAccount?): Result<String> =
        runBlocking { fetcher.fetchIdToken(api.deviceId(), clientId, redirectUri, listOf("openid") + additionalScopes, account) }
}
