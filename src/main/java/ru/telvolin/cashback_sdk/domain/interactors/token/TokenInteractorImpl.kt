/*
 * Combines AuthTokenRepository, which exchanges tokens, with InnerTokenRepository, which holds the
 * inner token. getToInnerToken and innerToken write the stored value that getRealInnerToken reads
 * back. seamlessAuthorizedLink falls back to that stored value when no token is passed, so without
 * a stored or explicit token, links come back unwrapped.
 */
package ru.telvolin.cashback_sdk.domain.interactors.token

import java.net.URLEncoder
import javax.inject.Inject
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

internal class TokenInteractorImpl @Inject constructor(
    private val authTokenRepository: AuthTokenRepository,
    private val innerTokenRepository: InnerTokenRepository,
) : TokenInteractor {

    override suspend fun getToInnerToken(token: String): String? {
        val accessToken = authTokenRepository.getToInnerToken(token)
        innerTokenRepository.setInnerToken(accessToken)

        // Reads back from the store instead of returning accessToken, so the result is whatever
        // setInnerToken left there.
        return getRealInnerToken()
    }

    override suspend fun seamlessAuthorizedLink(url: String, innerToken: String?): String {

        suspend fun saveAndFetchToken(token: String): String? =
            authTokenRepository.accessToken(token)

        // An explicit token wins. Otherwise the stored one is used, and if none is stored, no
        // exchange call is made.
        val token = if (innerToken == null) {
            getRealInnerToken()?.let { saveAndFetchToken(it) }
        } else saveAndFetchToken(innerToken)

        // url is URL-encoded into redirect_uri, for example "a b" becomes "a+b". If no access
        // token was obtained, the original url is returned unchanged.
        return token?.let { accessToken ->
            "https://login.provider.example/amserver/oauth2/sso?at=$accessToken&redirect_uri=${URLEncoder.encode(url, "UTF-8")}"
        } ?: url
    }

    override fun innerToken(innerToken: String) {
        innerTokenRepository.setInnerToken(innerToken)
    }

    override fun getRealInnerToken(): String? {
        return innerTokenRepository.getRealInnerToken()
    }
}
