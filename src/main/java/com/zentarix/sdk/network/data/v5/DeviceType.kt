/*
 * Device categories, each serialized by Gson as the same string that its value holds.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class DeviceType(val value: String) {
    @SerializedName("desktop")
    DESKTOP("desktop"),
    @SerializedName("camera")
    CAMERA("camera"),
    @SerializedName("dvr")
    DVR("dvr"),
    @SerializedName("doorbell")
    DOORBELL("doorbell"),
    @SerializedName("bridge")
    BRIDGE("bridge"),
    @SerializedName("cloud_bridge")
    CLOUD_BRIDGE("cloud_bridge"),
    /**
     * UNKNOWN has its own wire string; Gson does not map unlisted strings to it.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");
}
