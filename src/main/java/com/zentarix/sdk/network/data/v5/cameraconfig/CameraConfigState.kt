/*
 * Lists the three sync states of a camera setting; SerializedName lets Gson read and write each
 * lowercase wire string.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import com.google.gson.annotations.SerializedName

enum class CameraConfigState constructor(
    val value: String
) {
    @SerializedName("synced")
    SYNCED("synced"),

    @SerializedName("syncing")
    SYNCING("syncing"),

    @SerializedName("failed_to_sync")
    FAILED_TO_SYNC("failed_to_sync");

    override fun toString(): String = value
}
