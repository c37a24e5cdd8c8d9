/*
 * Runs the request and succeeds with true only for status 204, closing the response once its code
 * is read.
 */
package ru.telvolin.sso.internal

import okhttp3.Request

internal class NoContentCheckTask(
    private val httpClient: SuspendingHttpClient,
    private val request: Request,
) {
    suspend fun run(): Result<Boolean> {
        val response = httpClient.client.newCall(request).await()
        return Result.success(response.use { it.code == 204 })
    }
}
