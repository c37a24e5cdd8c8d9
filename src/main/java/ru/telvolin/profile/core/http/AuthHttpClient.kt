/*
 * Wraps an HttpClient so that each request carries the SDK default headers and a Bearer token, and
 * retries once with a different token after an HttpFailureException. The token is read before the
 * call. On failure, a lock makes recovery happen one thread at a time. If another thread has
 * already obtained a newer token, that token is reused. Otherwise refreshToken is called, and a
 * null result rethrows the original error.
 */
package ru.telvolin.profile.core.http

import ru.telvolin.profile.core.http.exception.HttpFailureException
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.http.request.newBuilder
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.utils.SdkHeaders
import ru.telvolin.profile.utils.SdkLogger

internal class AuthHttpClient(
    private val accessTokenSource: AccessTokenSource,
    httpClient: HttpClientImpl
) : HttpClient {

    private val httpClient: HttpClient = httpClient

    private val defaultHeaders by lazy {
        SdkHeaders.getSdkHeaders()
    }

    @Throws(HttpFailureException::class)
    override fun execute(request: HttpRequest): HttpResponse {
        val token = accessTokenSource.getToken()
        var authorizedRequest = request.newBuilder {
            for ((key, value) in defaultHeaders) {
                setHeader(key, value)
            }
        }

        // Уже заданный Bearer-токен не заменяется
        val authorization = authorizedRequest.headers["Authorization"]
        // Example: a request with Authorization "Basic x" and token "t" is sent with "Bearer t".
        // If the token is null, it keeps "Basic x".
        if ((authorization == null || !authorization.startsWith("Bearer")) && token != null) {
            authorizedRequest = withBearer(authorizedRequest, token)
        }

        try {
            return httpClient.execute(authorizedRequest)
        } catch (error: HttpFailureException) {
            SdkLogger.error(TAG, "error: (${error.statusCode}, ${error.message})", error)

            synchronized(this) {
                val anotherToken = accessTokenSource.getToken()


                // Comparing against the token read before the call detects a refresh done by a
                // concurrent request, which avoids refreshing a second time.
                if ((token != anotherToken) && (anotherToken != null)) {
                    // A failure of this retry is not caught here and propagates to the caller.
                    return httpClient.execute(withBearer(authorizedRequest, anotherToken))
                }

                val newToken = accessTokenSource.refreshToken()
                return if (newToken != null) {
                    val newRequest = withBearer(authorizedRequest, newToken)
                    httpClient.execute(newRequest)
                } else {
                    throw error
                }
            }
        }
    }

    private companion object {

        private const val TAG = "HttpAuthClientImpl"

        private fun withBearer(
            request: HttpRequest,
            token: String
        ) = request.newBuilder {
            setHeader("Authorization", "Bearer $token")
        }
    }
}
