/*
 * Gson response model with per-camera notification settings in items and a nullable default entry.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

data class NotificationSettingsList(
    @SerializedName("default")
    val default: NotificationSettings?,

    @SerializedName("items")
    val items: List<NotificationSettings>
)
