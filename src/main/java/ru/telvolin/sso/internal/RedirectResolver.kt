/*
 * Performs GET requests with OkHttp and walks HTTP 302 redirects until a caller predicate accepts
 * a resolved Location, then returns that URL. Each request is tagged with the coroutine's
 * OpenTelemetry context and carries the same headers on every hop. Any other status ends the walk
 * with an exception: UnauthorizedException for 401, IdTokenNotFoundException otherwise.
 */
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.getOpenTelemetryContext
import kotlin.coroutines.coroutineContext
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.UnauthorizedException
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.internal.SsoUtils.describeResponse

internal class RedirectResolver(private val client: OkHttpClient) {

    private val dispatcher = CoroutineDispatchers.instance

    private val logger: SSOLogger?
        get() = SsoServiceLocator.logger

    /**
     * redirectCount bounds the number of requests: with 3, at most three responses are fetched,
     * and a fourth call throws before sending anything.
     */
    suspend fun fetchFollowingRedirects(
        url: String,
        headers: Map<String, String>?,
        shouldFollowLocation: (String) -> Boolean,
        redirectCount: Int
    ): String {
        if (redirectCount <= 0) {
            throw IdTokenNotFoundException("MAX_REDIRECT_COUNT is reached")
        }

        val requestBuilder = Request.Builder()
            .tag(Context::class.java, coroutineContext.getOpenTelemetryContext())
            .url(url)
        headers?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }

        val call = client.newCall(requestBuilder.build())
        val response = CallExecutor.execute(call)

        // use closes the response even when a branch throws, and the recursive call runs while
        // this response is still open.
        return response.use { resp ->
            logger?.log(
                SSOLog.Debug(
                    "[GET](${describeResponse(resp)}) $url",
                    SSOLogCategory.HTTP_CLIENT
                )
            )
            val redirectStatuses = listOf(302)
            if (resp.code in redirectStatuses) {
                val location = resp.header("Location")
                    ?: throw IdTokenNotFoundException(
                        message = "Empty location",
                        referer = url,
                        headers = resp.headers.toString(),
                    )
                val resolvedLocation = resp.request.url.resolve(location)?.toString() ?: location
                // An accepted location is returned without being requested.
                if (shouldFollowLocation(resolvedLocation)) {
                    resolvedLocation
                } else {
                    fetchFollowingRedirects(
                        url = resolvedLocation,
                        headers = headers,
                        shouldFollowLocation = shouldFollowLocation,
                        redirectCount = redirectCount - 1
                    )
                }
            } else if (resp.code == 401) {
                throw UnauthorizedException(url, resp.headers.toString())
            } else {
                throw IdTokenNotFoundException(
                    message = "Bad response code: ${resp.code}",
                    referer = url,
                    headers = resp.headers.toString(),
                )
            }
        }
    }
}
