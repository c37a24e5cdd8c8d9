/*
 * Names the permission rights a camera can grant. Gson maps rights strings to constants, and get
 * finds the constant whose value equals a string.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class CameraPermissionTypes(val value: String) {
    @SerializedName("live") LIVE("live"),
    @SerializedName("archive") ARCHIVE("archive"),
    @SerializedName("ptz") PTZ("ptz"),
    @SerializedName("admin") ADMIN("admin"),
    @SerializedName("events") EVENTS("events");

    override fun toString() = value

    companion object {
        /**
         * Returns null for a null or unrecognised string instead of throwing.
         */
        fun get(value: String?): CameraPermissionTypes? =
                values().find { it.value == value }
    }
}
