package com.ub.smartresident.models.push

import com.google.gson.annotations.SerializedName

/**
 * The JSON payload of a push notification, read with Gson from PushData.payload.
 */
data class MeterPayload(
    @SerializedName("flatId") val flatId: String? = null
)
