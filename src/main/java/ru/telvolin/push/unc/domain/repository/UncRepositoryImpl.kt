/*
 * Sends a message-count request through UncApi, logs the response code, and returns the count from
 * the body. Any exception becomes a logged error and a result of 0.
 */
package ru.telvolin.push.unc.domain.repository

import ru.telvolin.push.data.network.api.UncApi
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.data.network.CountMessagesRequest

internal class UncRepositoryImpl(
    private val uncApi: UncApi,
) : UncRepository {

    override suspend fun countMessages(request: CountMessagesRequest): Int {
        return runCatching {
            val response = uncApi.count(request)
            PushSdk.log("UNC count request finished with code ${response.code()}")

            // A missing body is thrown here so that it takes the same path as other failures: it
            // is logged and 0 is returned.
            val responseBody = response.body()
                ?: throw Exception("${request::class.simpleName} failed with empty response body")

            responseBody.count
        }.onFailure {
            PushSdk.err("Message count failed: ${it.message}")
        }.getOrDefault(0)
    }
}
