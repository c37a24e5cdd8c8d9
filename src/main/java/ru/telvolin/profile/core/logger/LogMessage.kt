/*
 * JSON log record whose property names come from SerializedName, with timestamp, platform and SDK
 * fields filled by defaults.
 */
package ru.telvolin.profile.core.logger

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Fields are private, so their values are only reached through serialization, such as via GSON
 * below; timestamp is taken when the object is constructed.
 */
internal data class LogMessage(
    @SerializedName("user_id")
    private val userId: String?,

    @SerializedName("event")
    private val event: String,

    @SerializedName("type")
    private val type: String,

    @SerializedName("client_id")
    private val clientId: String,

    @SerializedName("details")
    private val details: String?,

    @SerializedName("timestamp")
    private val timestamp: Long = System.currentTimeMillis(),

    @SerializedName("platform")
    private val platform: String = "android",

    @SerializedName("elapsed_time")
    private val elapsedTime: Long?,

    @SerializedName("referer")
    private val referer: String?,

    @SerializedName("sdk")
    private val sdkId: String = "profile",

    @SerializedName("sdk_version")
    private val sdkVersion: String = "7.10.0"
) {

    companion object {
        val GSON: Gson = GsonBuilder().disableHtmlEscaping().create()
    }

}
