/*
 * Gson model of a poll to show, mapping the snake_case JSON keys "config_id", "url",
 * "display_delay" and "expiration_timeout" onto Kotlin properties.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class PollToShow(
    @SerializedName("config_id")
    var id: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("display_delay")
    var displayDelay: Long,
    @SerializedName("expiration_timeout")
    var expirationTimeout: Long
)
