/*
 * Request for the server configuration that sends the app metadata as the "metadata" field of the
 * POST body.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import com.ru.stream.mtsquestionnaire.data.models.AppData

import okhttp3.HttpUrl

class ConfigRequest(appData: AppData) : SDKRequest() {

    override val url: HttpUrl.Builder = RequestUrl.GET_CONFIG.buildUrl()

    init {
        addProperty("metadata", appData)
    }
}
