/*
 * Gson wrapper for the poll endpoint response, holding a top-level "poll" object.
 */
package com.ru.stream.mtsquestionnaire.data.network.responses

import com.google.gson.annotations.SerializedName
import com.ru.stream.mtsquestionnaire.data.models.PollToShow

class PollResponse(
    @SerializedName("poll")
    val poll: PollToShow
)
