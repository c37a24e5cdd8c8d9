/*
 * Obtains an id_token for a device and client. fetchIdToken wraps the work in a traced run named
 * sso.idtoken.fetch and passes it to IdTokenRequest. requestIdToken runs a TokenRequestTask on the
 * IO dispatcher, passing it a predicate that accepts only URIs starting with the redirect URI, and
 * then reads id_token from the URI it returns. buildAuthorizeUrl assembles the authorize URL with
 * a fresh random nonce each time.
 */
package ru.telvolin.sso.internal

import android.net.Uri
import android.util.Base64
import java.security.SecureRandom
import kotlinx.coroutines.withContext
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.internal.SsoConstants.SSO_PATH_SEGMENTS

internal class IdTokenFetcherImpl(
    val api:      ImageSource2,
    val settings: RedirectResolver
) : IdTokenFetcher {

    /**
     * The auth.msisdn trace attribute falls back to "none" when no account is given.
     */
    override suspend fun fetchIdToken(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        scopes: List<String>,
        account: SSOAccount?
    ): Result<String> = TracedRequestRunner.run(
        operationName = "sso.idtoken.fetch",
        attributes = mapOf(
            "device_id"    to deviceId,
            "client_id"    to clientId,
            "redirect_uri" to redirectUri,
            "auth.msisdn"  to (account?.msisdn ?: "none")
        )
    ) { context ->
        IdTokenRequest(account, this@IdTokenFetcherImpl, clientId, redirectUri, deviceId, scopes)(context)
    }


    suspend fun requestIdToken(
        uri: String,
        redirectUri: String,
        headers: Map<String, String>
    ): Result<String> {
        // Errors from the request task and from parsing are both returned as Result.failure
        // instead of being thrown.
        val redirect: String = try {
            withContext(CoroutineDispatchers.io) {
                TokenRequestTask(settings, uri, headers) {
                    it.isUriWithPrefix(redirectUri)
                }.run()
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return try {
            parseIdToken(redirect)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {

        fun buildAuthorizeUrl(
            tag: IdTokenFetcherImpl,
            bearerToken: String,
            clientId: String,
            redirectUri: String,
            deviceId: String,
            scopes: List<String>
        ): String {
            // For example, scopes [openid, phone] are joined into scope=openid phone, and
            // Uri.Builder encodes each query value.
            return Uri.Builder().run {
                scheme("https")
                authority(SsoServiceLocator.authHost)
                SSO_PATH_SEGMENTS.forEach(::appendPath)
                appendQueryParameter("idt_token_hint", bearerToken)
                appendQueryParameter("scope",          scopes.joinToString(" "))
                appendQueryParameter("client_id",      clientId)
                appendQueryParameter("nonce",          generateNonce())
                appendQueryParameter("redirect_uri",   redirectUri)
                appendQueryParameter("response_type",  "id_token")
                appendQueryParameter("device_id",      deviceId)
                build().toString()
            }
        }

        private val nonceRandom = SecureRandom()

        private fun generateNonce(): String {
            // The 32 random bytes encode to 43 URL-safe Base64 characters with no padding or line
            // breaks.
            val bytes = ByteArray(32)
            nonceRandom.nextBytes(bytes)
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        private fun String.isUriWithPrefix(prefix: String): Boolean =
            startsWith(prefix)

        private fun parseIdToken(uri: String): Result<String> {
            // Tokens arrive in the fragment, as in cb#id_token=abc&state=x. Swapping the first #
            // for ? turns them into query parameters, so getQueryParameter returns abc, and a
            // missing token becomes IdTokenNotFoundException.
            val idToken = Uri.parse(uri.replaceFirst("#", "?"))
                .getQueryParameter("id_token")
            return idToken?.let { Result.success(it) }
                ?: Result.failure(
                    IdTokenNotFoundException("redirect uri hasn't id_token: $uri")
                )
        }
    }
}
