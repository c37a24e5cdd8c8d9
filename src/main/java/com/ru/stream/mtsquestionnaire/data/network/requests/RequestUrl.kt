/*
 * Endpoint paths whose buildUrl produces an HTTPS URL builder for the production host and port.
 * Each call adds a fresh random request_id, plus the fixed sdk_info query parameter.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import java.util.UUID

import okhttp3.HttpUrl

import ru.dortavo.mtsquestionnaire.api.model.Environment

enum class RequestUrl(val url: String) {
    GET_CONFIG(url = "api/client/v1/configuration"),
    GET_POLL(url = "api/client/v1/polls");

    fun buildUrl(): HttpUrl.Builder {
        return HttpUrl.Builder()
            .scheme("https")
            .host(Environment.Production.host)
            .port(Environment.Production.port.toInt())
            .addPathSegments(url)
            .addQueryParameter("request_id", UUID.randomUUID().toString())
            .addQueryParameter("sdk_info", "android-2.0.2")
    }
}
