/*
 * Models a camera as JSON for Gson to read or write, with each property bound to the key named in
 * its SerializedName. Nested types group the archive feature flag, the RTSP settings with login
 * and password, and the Zentarix server data. Every field is nullable, so callers must handle
 * missing values.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

/**
 * serverId has no default, so Kotlin callers must always pass it. imageUrl has no SerializedName,
 * so Gson matches it by its own name, imageUrl.
 */
data class CameraNetModel(
    @SerializedName("id")
    val serverId: String?,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parent")
    val parent: String? = null,
    @SerializedName("device")
    val device: Device? = null,
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("rtsp")
    val rtspUrl: String? = null,
    @SerializedName("settings")
    val settings: Settings? = null,
    @SerializedName("streams")
    val streams: Streams? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("watch_token")
    val watch_token: String? = null,
    @SerializedName("zentarix")
    val zentarix: Zentarix? = null,
    @SerializedName("video_archive_block_pay")
    val blockPay: Boolean? = null,
    val imageUrl: String? = null
) {
    data class Features(
        @SerializedName("video_archive")
        val isArchival: Boolean?
    )

    data class Settings(
        @SerializedName("rtsp")
        val rtsp: Rtsp?
    ) {
        /**
         * This comes from the "rtsp" object inside "settings", separate from the top-level "rtsp"
         * URL string held in rtspUrl.
         */
        data class Rtsp(
            @SerializedName("auth")
            val authSettings: Auth?,
            @SerializedName("port")
            val port: Int?,
            @SerializedName("stream")
            val stream: String?,
        ) {
            data class Auth(
                @SerializedName("login")
                val login: String?,
                @SerializedName("password")
                val password: String?
            )
        }
    }

    data class Zentarix(
        @SerializedName("server")
        val server: String?,
        @SerializedName("camera_id")
        val cameraId: String?,
        @SerializedName("token")
        val token: String?,
    )

}
