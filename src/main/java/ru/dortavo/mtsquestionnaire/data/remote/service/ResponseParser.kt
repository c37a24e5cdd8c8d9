/*
 * Reads a response body as text and logs it. The text is then decoded into the requested class
 * with a new Gson instance. Any error is logged and swallowed, so the caller receives null.
 */
package ru.dortavo.mtsquestionnaire.data.remote.service

import com.google.gson.Gson
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import okhttp3.Response

class ResponseParser(
    private val logger: TnpsLogger
) {

    fun <V> parseResponse(response: Response, clazz: Class<V>): V? {
        var data: V? = null
        // A missing body or a failed read or decode leaves data as null.
        runCatching {
            response.body?.let {
                val js = it.string()
                logger.info("${this::class.simpleName} parse response body=$js")
                // Gson returns null for empty text, so an empty body also yields null.
                data = Gson().fromJson(js, clazz)
            }
        }
            .onFailure {
                logger.info("${this::class.simpleName} parse failed; reason=${it.message}")
            }
        return data
    }
}
