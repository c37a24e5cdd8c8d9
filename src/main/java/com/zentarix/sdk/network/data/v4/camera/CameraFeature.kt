/*
 * Names camera features. Gson maps each JSON string to a constant through SerializedName, and
 * toString returns the constant's value field rather than its name.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class CameraFeature(val value: String) {
    @SerializedName("zoom") ZOOM("zoom"),
    @SerializedName("speed_play") SPEED_UP_PLAYBACK("speed_play"),
    @SerializedName("ptz") PTZ("ptz"),
    @SerializedName("archive_record") ARCHIVE_RECORDING(""),
    @SerializedName("push_to_talk") PUSH_TO_TALK_MESSAGE("push_to_talk"),
    @SerializedName("push_to_talk_2") PUSH_TO_TALK_REALTIME("push_to_talk_2");

    override fun toString() = value
}
