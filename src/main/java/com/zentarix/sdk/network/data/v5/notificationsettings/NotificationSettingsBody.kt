/*
 * Gson request body for writing a camera's notification settings, where only cameraId is required.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * Every other field defaults to null, and Gson omits null fields by default, so unset parts are
 * left out of the JSON; schedule is a free-form map.
 */
class NotificationSettingsBody(
    @SerializedName("camera_id")
    val cameraId: String,

    @SerializedName("event_types")
    val eventTypes: EventTypeSwitches? = null,

    @SerializedName("channels")
    val channels: ChannelSwitches? = null,

    @SerializedName("schedule")
    val schedule: Map<String, Any?>? = null,

    @SerializedName("mute_until")
    val muteUntil: Long? = null,

    @SerializedName("user")
    val user: String? = null
)
