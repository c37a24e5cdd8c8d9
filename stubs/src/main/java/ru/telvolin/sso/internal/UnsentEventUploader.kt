// Stand-in for the sign-in SDK's missing internal UnsentEventUploader.
package ru.telvolin.sso.internal

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends the SDK's stored events that are not sent yet to the authorization log; true when all went through. */
class UnsentEventUploader(val tokenApi: UnsentEventReader, val authService: SsoHttpClient) {
    suspend fun upload(): Boolean {
        val events = tokenApi.unsentEvents()
        val sent = events.filter { (_, json) ->
            runCatching {
                authService.httpClient.newCall(
                    Request.Builder().url(SsoConstants.authorizationLogUrl())
                        .post(json.toRequestBody(SsoConstants.JSON_MEDIA_TYPE)).build()
                ).execute().use { it.code in SsoHttpClient.SUCCESS_CODES }
            }.getOrDefault(false)
        }.map { it.first }
        tokenApi.markSent(sent)
        return sent.size == events.size
    }
}
