/*
 * Runs HTTP requests asynchronously on one OkHttp client and hands each outcome to lambdas
 * supplied by the caller. The constructor sets the timeout for the whole call. When SslHolder
 * supplies both parts, it also sets a custom SSL setup. execute logs the URL and enqueues the
 * call, then maps transport failures to a TnpsError through getErrorBy. Both callbacks run on
 * OkHttp's dispatcher threads.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.mapper.getErrorBy
import com.ru.stream.mtsquestionnaire.data.network.https.SslHolder
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class NetworkService(
    private val logger: TnpsLogger?,
    timeout: Long = 0
) {

    private val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder().callTimeout(timeout, TimeUnit.SECONDS)
        val trustManager = SslHolder.trustManager
        val sslSocketFactory = SslHolder.sslSocketFactory
        // Custom SSL is applied only when both values are non-null. If either is missing, the
        // client keeps the platform default.
        if (trustManager != null && sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }

        okHttpClient = builder.build()
    }

    fun execute(
        request: Request,
        onResponse: (Response) -> Unit,
        onFailure: (TnpsError) -> Unit
    ) {
        logger?.logInfo("request url = ${request.url}")
        okHttpClient.newCall(request).enqueue(
            object : Callback {
                // Every HTTP response reaches this callback, including error statuses, and the
                // caller's lambda is left to close the body.
                override fun onResponse(call: Call, response: Response) {
                    onResponse.invoke(response)
                }

                override fun onFailure(call: Call, e: IOException) {
                    logger?.logError(Exception("Failed request ${call.request().url}: ${e.message}"))
                    onFailure.invoke(getErrorBy(e.message))
                }
            }
        )
    }
}
