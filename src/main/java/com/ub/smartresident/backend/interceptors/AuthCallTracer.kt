package com.ub.smartresident.backend.interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs EVERY call to the auth/session endpoints (refresh, logout) together with
 * the JAVA call stack at the moment it reaches the network layer.
 *
 * Goal: identify whether a refresh/logout call is initiated by app code or
 * triggered by OkHttp infrastructure.
 *
 * This interceptor logs:
 *  - an initiator hint = the first frames outside OkHttp, Retrofit and these
 *    interceptors, and
 *  - when that hint is empty, the raw top of the executing stack instead.
 *
 * Pure read-only tracing: does not touch the request.
 */
class AuthCallTracer : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        if (!url.contains("refresh") && !url.contains("logout")) {
            return chain.proceed(request)
        }

        // Own stack: first element is this intercept frame, drop it.
        val stack = Throwable().stackTrace.drop(1)

        // Infrastructure frames filtered out => candidate real business caller.
        val noise = { cls: String ->
            cls.startsWith("okhttp3.") ||
                cls.startsWith("com.ub.smartresident.backend.interceptors") ||
                cls.startsWith("retrofit2.")
        }

        // Skip infrastructure frames and take the first caller frames.
        val initiator = stack.filterNot { noise(it.className) }
            .take(4)
            .joinToString(" <- ") { "${it.className.substringAfterLast('.')}.${it.methodName}" }

        val raw = Throwable().stackTrace.take(6)
            .joinToString(" <- ") { "${it.className.substringAfterLast('.')}.${it.methodName}" }

        Log.d(
            "SsoSession",
            "AUTH CALL: ${request.method} $url" +
                " | thread=${Thread.currentThread().name}" +
                " | initiator: ${initiator.ifBlank { "(async; raw top) $raw" }}"
        )

        return chain.proceed(request)
    }
}
