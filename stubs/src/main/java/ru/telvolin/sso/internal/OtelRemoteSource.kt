// Stand-in for the sign-in SDK's missing internal OtelRemoteSource.
package ru.telvolin.sso.internal

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class OtelRemoteSource(private val client: OkHttpClient, private val json: Json) {
    /** No tracing config host is known here, so there is nothing to fetch. */
    fun fetch(): Result<String> = Result.failure(IllegalStateException("otel config source is not set"))
}
