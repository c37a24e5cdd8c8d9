package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v4.NotificationChannel

/**
 * The services of a v4 camera: the paid status, the remote archive, sharing rights and the notification channels.
 */
data class Services(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("remote_archive")
    val remoteArchive: CameraArchiveService?,
    @SerializedName("rights")
    val rights: CameraSharingRights?,
    @SerializedName("rights_boost")
    val rightsBoost: CameraSharingRightsBoost?,
    @SerializedName("notification_channels")
    val notificationChannels: List<NotificationChannel>?
) {
    fun hasAnyChannel(channel: NotificationChannel): Boolean = notificationChannels?.contains(channel) == true

    data class Status(
        @SerializedName("active")
        val active: Boolean
    ) {
        fun isActive(): Boolean = active
    }
}
