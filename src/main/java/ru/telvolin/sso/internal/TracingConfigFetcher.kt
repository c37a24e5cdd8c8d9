/*
 * Fetches the tracing configuration with a GET to the owner's url through its client, then decodes
 * a 200 response body as OtelConfigResponse with the owner's json. Each failed check throws inside
 * the try, and the outer catch turns it into Result.failure. Cancellation alone is rethrown, so
 * coroutine cancellation still propagates.
 */
package ru.telvolin.sso.internal

import kotlin.coroutines.cancellation.CancellationException
import okhttp3.Request

/**
 * Хелпер для загрузки конфигурации трейсинга
 */
private class TracingConfigFetcher(
    private val owner: OtelRemoteSource,
) {

    /**
     * Every exception except cancellation, whether from the network, the status code, an empty body
     * or parsing, comes back as Result.failure instead of being thrown.
     */
    suspend fun fetch(): Result<OtelConfigResponse> = with(owner) {
        try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            val response = CallExecutor.await(client.newCall(request))

            // The use block closes the response on every branch, including the ones that throw.
            Result.success(
                response.use {
                    if (response.code == 200) {
                        val bodyString = response.body?.string()
                        if (bodyString != null) {
                            val configResponse = json.decodeFromString(
                                OtelConfigResponse.serializer(),
                                bodyString
                            )

                            // Проверяем, что tracingConfig не null
                            if (configResponse.tracingConfig != null) {
                                // A null tracingConfig counts as a failure, so a success always
                                // carries a non-null config.
                                configResponse
                            } else {
                                throw IllegalArgumentException("Tracing config is null")
                            }
                        } else {
                            throw IllegalStateException("Empty body")
                        }
                    } else {
                        throw IllegalStateException("Bad response code: ${response.code}")
                    }
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
