/*
 * Holds one camera entry from the "list" array of CameraListResponse, mapped by Gson through
 * @SerializedName keys. Nested classes follow the JSON nesting, and every field is nullable, so
 * callers must handle absent keys.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

data class CameraNetModel(
        /** id модели камеры используемой CMS  */
        @SerializedName("id") val serverId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("parent") val parent: String?,
        @SerializedName("device") val device: Device?,
        @SerializedName("features") val features: Features?,
        @SerializedName("rtsp") val rtspUrl: String?,
        @SerializedName("settings") val settings: Settings?,
        @SerializedName("streams") val streams: Streams?,
        @SerializedName("timezone") val timezone: String?) {
    /**
     * Only the "rtsp" block of "settings" is mapped.
     */
    data class Settings(@SerializedName("rtsp") val rtsp: Rtsp?) {
        /**
         * Port and stream come separately from the top-level rtspUrl.
         */
        data class Rtsp(@SerializedName("auth") val authSettings: Auth?,
                        @SerializedName("port") val port: Int?,
                        @SerializedName("stream") val stream: String?) {
            data class Auth(@SerializedName("login") val login: String?,
                            @SerializedName("password") val password: String?)
        }

    }

    /**
     * Null when "video_archive" is missing, which differs from false.
     */
    data class Features(@SerializedName("video_archive") val isArchival: Boolean?)
}
