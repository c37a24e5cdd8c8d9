/*
 * An OkHttp interceptor that adds the current access token's id as a session query parameter to
 * requests marked as needing auth. It then checks whether a 302 redirect changed the HTTP method,
 * and if so sends the request again with the original method and body.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection

class Api4RequestInterceptor(private val zentarixNetworkSdk: ZentarixNetworkSdk) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        if (request.isAuthRequired()) {
            addSessionId(request, requestBuilder)
        }

        return forceRedirectMethod(chain, chain.proceed(requestBuilder.build()))
    }

    private fun addSessionId(request: Request, requestBuilder: Request.Builder) {
        val url = request.url
        val pathSegments = url.pathSegments
        val isSharedUrl = pathSegments.isNotEmpty() && pathSegments.first() == "shared_clips"
        // Examples: POST /shared_clips/x and GET /shared_clips use "session", while GET
        // /shared_clips/x and any path not starting with shared_clips use "sessionId".
        val forceOddSessionParameter =
            request.method.uppercase() != "GET" || pathSegments.size == 1

        // Some shared clip endpoints expect the session under a different parameter name
        val sessionIdKey = if (isSharedUrl && forceOddSessionParameter) {
            oddSessionIdParam
        } else {
            commonSessionIdParam
        }
        // A session parameter already in the URL is kept. With no access token the id is null, and
        // OkHttp adds the name without a value.
        if (url.queryParameter(sessionIdKey) == null) {
            val sessionId = zentarixNetworkSdk.accessToken?.id
            requestBuilder.url(
                url.newBuilder()
                    .addQueryParameter(sessionIdKey, sessionId)
                    .build()
            )
        }
    }

    // Repeats the request with the original method if a 302 redirect changed it
    private fun forceRedirectMethod(chain: Interceptor.Chain, originResponse: Response): Response {
        val priorResponse = originResponse.priorResponse
        val originRequest = originResponse.request

        // Only the step just before the final response is checked, and it must be a 302 whose
        // method differs from the final one.
        if (priorResponse != null
            && priorResponse.code == HttpURLConnection.HTTP_MOVED_TEMP
            && priorResponse.request.method != originRequest.method
        ) {
            val priorRequest = priorResponse.request
            val updatedRequest = originRequest
                .newBuilder()
                .method(priorRequest.method, priorRequest.body)
                .build()
            // Closed before the retry so its body and connection are released.
            originResponse.close()
            return chain.proceed(updatedRequest)
        }

        return originResponse
    }

    companion object {
        const val commonSessionIdParam = "sessionId"
        const val oddSessionIdParam = "session"
    }
}
