/*
 * Maps the intercom JSON object that Gson reads into a tree of nested data classes. Each
 * SerializedName annotation ties a JSON key to a Kotlin property. Where they differ, the Kotlin
 * name is the one code must use, as with actual_owner, which becomes actualOwnerName. Nearly every
 * property is nullable, so callers must handle keys that are absent or null.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so Kotlin generates no no-argument constructor for this class. The null
 * defaults therefore matter only when the model is built in code.
 */
data class IntercomNetModel(

    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("actual_owner")
    val actualOwnerName: String? = null,
    @SerializedName("camera")
    val camera: Camera? = null,
    @SerializedName("can_unlock")
    val canUnlock: Boolean? = null,
    @SerializedName("device")
    val device: Device? = null,
    @SerializedName("has_bindings")
    val hasBindings: Boolean? = null,
    @SerializedName("internet_provider")
    val internetProviderName: String? = null,
    @SerializedName("is_busy")
    val isBusy: Boolean? = null,
    @SerializedName("is_maintenance")
    val isMaintenance: Boolean? = null,
    @SerializedName("is_online")
    val isOnline: Boolean? = null,
    @SerializedName("lock_status")
    val lockStatus: String? = null,
    @SerializedName("monitoring")
    val monitoring: Monitoring? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("settings")
    val settingsIntercom: SettingsDomofon? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("locks")
    val locks: Locks? = null

) {

    /**
     * These JSON keys are camelCase, unlike the snake_case keys of the outer object, so they must
     * match the payload's spelling exactly.
     */
    data class SettingsDomofon(
        @SerializedName("alwaysOpen")
        val alwaysOpen: Boolean?,
        @SerializedName("blockCMS")
        val blockCMS: Boolean?

    )

    /**
     * server and stream are typed Any?, so Gson fills them with its generic maps, lists, strings,
     * booleans or Doubles. Any JSON number there arrives as a Double.
     */
    data class Camera (

        @SerializedName("id")
        val id: String?,

        @SerializedName("rtsp")
        val rtspUrl: String?,

        @SerializedName("server")
        val server: Any?,

        @SerializedName("settings")
        val settingsCamera: SettingsCamera?,

        @SerializedName("stream")
        val stream: Any?,

        @SerializedName("streams")
        val streams: Streams?
    ){
        data class SettingsCamera(
            @SerializedName("rtsp")
            val rtsp: Rtsp?
        ){
            /**
             * port is Int?, so a fractional number in this field makes parsing fail rather than
             * being rounded.
             */
            data class Rtsp(
                @SerializedName("auth")
                val authSettings: Auth?,

                @SerializedName("ip")
                val ip: String?,

                @SerializedName("port")
                val port: Int?,

                @SerializedName("stream")
                val stream: String?,
            ) {
                data class Auth(
                    @SerializedName("login")
                    val login: String?,

                    @SerializedName("password")
                    val password: String?,
                )
            }
        }
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists and items starts as an
     * empty list when built without arguments.
     */
    data class Locks(
        @SerializedName("opening_mode")
        var openingMode: Int? = null,
        @SerializedName("items")
        var items: ArrayList<Items> = ArrayList()
    )

    /**
     * Each entry describes one lock, and its number is kept apart from its display name.
     */
    data class Items(
        @SerializedName("number")
        var number: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = null,
        @SerializedName("is_permanently_open")
        var isPermanentlyOpen: Boolean? = null
    )


    /**
     * Holds one nullable flag per monitored channel; a null means the key was absent or null.
     */
    data class Monitoring(
        @SerializedName("api")
        val api: Boolean?,
        @SerializedName("imageQuality")
        val imageQuality: Boolean?,
        @SerializedName("ping")
        val ping: Boolean?,
        @SerializedName("rtsp")
        val rtsp: Boolean?,
        @SerializedName("sip")
        val sip: Boolean?
    )
}
