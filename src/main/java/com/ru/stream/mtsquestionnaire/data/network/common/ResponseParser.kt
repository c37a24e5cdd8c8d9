/*
 * Parses an OkHttp response body as JSON into the given class and returns null on a missing body
 * or any failure.
 */
package com.ru.stream.mtsquestionnaire.data.network.common

import com.google.gson.Gson
import okhttp3.Response

class ResponseParser {

    fun <V> parseResponse(response: Response, clazz: Class<V>): V? {
        // runCatching catches read and Gson errors; the body string can be read once only.
        return runCatching {
            response.body?.let {
                Gson().fromJson(it.string(), clazz)
            }
        }.getOrNull()
    }

}
