/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. Requests to token URLs
 * get a form-encoding Content-Type header, all others are rebuilt unchanged, and the resulting URL
 * is logged.
 */
package ru.telvolin.push.data.network.callback

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import ru.telvolin.push.utils.Logging

internal class WebInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Logging.d("WebInterceptor.intercept")
        var request = chain.request()
        val url = request.url.toString()

        // This is a substring match over the whole URL, so a path segment or a query parameter
        // containing access_token both trigger it. addHeader appends the header rather than
        // replacing an existing one.
        request = if (url.contains("access_token")) {
            request.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method(request.method, request.body)
                .build()
        } else {
            request.newBuilder()
                .build()
        }

        Logging.d("WebInterceptor requested url: '${request.url}'")

        return chain.proceed(request)
    }

    /**
     * Writes the body into an in-memory buffer and logs it as UTF-8. Exceptions are caught and
     * logged, and a request without a body logs nothing.
     */
    private fun printBody(request: Request) = runCatching {
        val copy = request
            .newBuilder()
            .build()

        val buffer = Buffer()

        copy.body?.let {
            it.writeTo(buffer)
            Logging.d("WebInterceptor request: ${buffer.readUtf8()}")
        }
    }.onFailure {
        Logging.e(it)
    }

    companion object {
        private const val TAG = "WebInterceptor"
    }
}
