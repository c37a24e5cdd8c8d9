/*
 * Request for a poll whose JSON body carries "metadata", "events" and "params", added in that
 * order before the URL is built.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import com.ru.stream.mtsquestionnaire.data.models.AppData

import okhttp3.HttpUrl

class PollRequest(appData: AppData, events: List<String>, params: Map<String, Any>) :
    SDKRequest() {

    init {
        addProperty("metadata", appData)
        addProperty("events", events)
        addProperty("params", params)
    }

    override val url: HttpUrl.Builder = RequestUrl.GET_POLL.buildUrl()
}
