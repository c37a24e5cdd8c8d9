package com.ru.stream.mtsquestionnaire.data.network.requests

import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody

internal val JSON = "application/json; charset=utf-8".toMediaType()

/**
 * Base for SDK POST requests: subclasses add named JSON body fields in their init blocks and
 * supply the URL builder.
 */
abstract class SDKRequest {
    private val body: JsonObject = JsonObject()

    // The URL builder is built once per instance, so repeated calls reuse the same request_id.
    fun makePostRequest(): Request {

        return Request.Builder()
            .addHeader("X-CLIENT-dddc7560", "YOUR_CLIENT_TOKEN")
            .post(RequestBody.create(JSON, body.toString()))
            .url(url.build())
            .build()
    }

    // Serializes any value with a fresh Gson, and a repeated name replaces the earlier field.
    protected fun addProperty(name: String, prop: Any?) {
        body.add(name, Gson().toJsonTree(prop))
    }

    abstract val url: HttpUrl.Builder
}
