/*
 * Application and device data mapped to JSON through Gson, where each SerializedName fixes the
 * key, so Kotlin property names can change without changing the JSON. The token and both msisdn
 * fields may be null, and isDarkMode defaults to false.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class AppData(
    @SerializedName("app_id")
    var applicationId: String,

    @SerializedName("token")
    var token: String?,

    @SerializedName("main")
    var msisdnMain: String?,

    @SerializedName("slave")
    var msisdnSlave: String?,

    @SerializedName("os")
    var operationSystem: String,

    @SerializedName("os_version")
    var operationSystemVersion: String,

    @SerializedName("release_version")
    var releaseVersion: String,

    @SerializedName("is_dark_mode")
    var isDarkMode: Boolean = false
)
