/*
 * Gson request body that asks for one camera's notification settings, optionally for a named user,
 * with a projection map choosing fields.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

class FindOneNotificationSettingsRequestBody(
    @SerializedName("camera_id")
    val cameraId: String,

    @SerializedName("user")
    val user: String? = null,

    @SerializedName("projection")
    val projection: Map<String, Any>
)
