/*
 * Two Long settings mapped to JSON under snake_case keys via Gson.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("event_registration_timeout")
    var eventRegistrationTimeout: Long,

    @SerializedName("request_interval")
    var requestInterval: Long
)
