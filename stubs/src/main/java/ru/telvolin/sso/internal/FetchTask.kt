// Stand-in for the sign-in SDK's missing internal FetchTask.
package ru.telvolin.sso.internal

import okhttp3.Request

internal class FetchTask(private val url: String, private val token: String, private val owner: SuspendingHttpClient) {
    /** True when the server answers the request with 204 No Content. */
    fun run(): Result<Boolean> = runCatching {
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        owner.client.newCall(request).execute().use { it.code == 204 }
    }
}
