package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.utils.notifications.NotificationType

/**
 * Whether pushes of one notification type are on.
 */
data class PushSetting(
    @SerializedName("type") val type: NotificationType,
    @SerializedName("status") val status: Boolean
)
