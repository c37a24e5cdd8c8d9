/*
 * Defines the JSON record sent for each SDK log event and renders it as text with one shared Gson
 * instance. LogMessageFactory fills the fields for each event, and toText builds the payload. The
 * JSON keys come from the SerializedName annotations, not from the Kotlin property names.
 */
package ru.telvolin.sso.logger

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Defaults such as timestamp are evaluated when each instance is built, so the time recorded is
 * when the factory created the message, not when it was sent.
 */
data class LogMessage(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("event")
    val event: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("realm")
    val realm: String?,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("platform")
    val platform: String = "Android",
    @SerializedName("elapsed_time")
    val elapsedTime: Long? = null,
    @SerializedName("referer")
    val referer: String? = null,
    @SerializedName("headers")
    val headers: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("sdk")
    val sdk: String = "sso",
    @SerializedName("sdk_version")
    val sdkVersion: String = "5.8.0",
    @SerializedName("vpn")
    val vpn: Boolean? = null,
    @SerializedName("network_type")
    val networkType: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("install_id")
    val installId: String? = null
) {

    companion object {

        /**
         * HTML escaping is off, so characters such as < and & in details or headers are written
         * literally instead of as unicode escapes; null fields are still left out.
         */
        private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    }

    fun toText(): String = gson.toJson(this)
}
