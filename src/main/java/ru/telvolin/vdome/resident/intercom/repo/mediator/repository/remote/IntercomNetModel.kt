/*
 * Describes the JSON shape of an intercom record for Gson, with each property bound to its key by
 * @SerializedName. Nested classes mirror nested JSON objects: camera, monitoring flags and
 * intercom settings. Nearly every field is nullable, so code reading these models must handle keys
 * that are absent or null.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

/**
 * Property names sometimes differ from their keys, for example actualOwnerName reads
 * "actual_owner"; lockStatus and status stay raw strings.
 */
data class IntercomNetModel(
    @SerializedName("id") val id: String = "unknown",
    @SerializedName("name") val name: String = "unknown",
    @SerializedName("actual_owner") val actualOwnerName: String?,
    @SerializedName("camera") val camera: Camera?,
    @SerializedName("can_unlock") val canUnlock: Boolean?,
    @SerializedName("device") val device: Device?,
    @SerializedName("has_bindings") val hasBindings: Boolean?,
    @SerializedName("internet_provider") val internetProviderName: String?,
    @SerializedName("is_busy") val isBusy: Boolean?,
    @SerializedName("is_maintenance") val isMaintenance: Boolean?,
    @SerializedName("is_online") val isOnline: Boolean?,
    @SerializedName("lock_status") val lockStatus: String?,
    @SerializedName("monitoring") val monitoring: Monitoring?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("settings") val settingsIntercom: SettingsDomofon?,
    @SerializedName("status") val status: String?,
) {
    /**
     * Because server is typed Any?, Gson fills it with whatever JSON arrives there, such as a map
     * for an object or a string.
     */
    data class Camera(
        @SerializedName("id") val id: String?,
        @SerializedName("rtsp") val rtspUrl: String?,
        @SerializedName("server") val server: Any?
    ) {
        /**
         * RTSP connection parts sit here: ip, port, stream name and login credentials.
         */
        data class SettingsCamera(
            @SerializedName("rtsp") val rtsp: Rtsp?,
        ) {
            data class Rtsp(
                @SerializedName("auth") val authSettings: Auth?,
                @SerializedName("ip") val ip: String?,
                @SerializedName("port") val port: Int?,
                @SerializedName("stream") val stream: String?
            ) {

                data class Auth(
                    @SerializedName("login") val login: String?,
                    @SerializedName("password") val password: String?
                )
            }
        }
    }

    data class Monitoring(
        @SerializedName("api") val api: Boolean?,
        @SerializedName("imageQuality") val imageQuality: Boolean?,
        @SerializedName("ping") val ping: Boolean?,
        @SerializedName("rtsp") val rtsp: Boolean?,
        @SerializedName("sip") val sip: Boolean?
    )

    /**
     * Read from the "settings" key, whose inner keys are camelCase, unlike the outer snake_case
     * keys.
     */
    data class SettingsDomofon(
        @SerializedName("alwaysOpen") val alwaysOpen: Boolean?,
        @SerializedName("blockCMS") val blockCMS: Boolean?
    )

}
