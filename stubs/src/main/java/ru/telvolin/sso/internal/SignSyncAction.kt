// Stand-in for the sign-in SDK's missing internal SignSyncAction.
package ru.telvolin.sso.internal

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request

/** Reads the trusted app signatures ("signs") from the SDK's configuration and stores them in the signs table. */
internal class SignSyncAction(private val signSynchronizer: SsoDependencyHolder) {
    fun run() {
        val body = signSynchronizer.apiClient.client.newCall(Request.Builder().url(SsoConstants.configureUrl()).build())
            .execute().use { response ->
                if (response.code !in SsoHttpClient.SUCCESS_CODES) throw IllegalStateException("signs sync: HTTP ${response.code}")
                response.body!!.string()
            }
        val signs = signSynchronizer.apiClient.json.parseToJsonElement(body).jsonObject["signs"]?.jsonArray
            ?.map { it.jsonPrimitive.content } ?: return
        signSynchronizer.signsStorage.saveSigns(ArrayList(signs))
    }
}
