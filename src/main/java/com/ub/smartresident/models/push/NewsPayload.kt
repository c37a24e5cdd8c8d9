package com.ub.smartresident.models.push

import com.google.gson.annotations.SerializedName

/**
 * The JSON payload of a push notification, read with Gson from PushData.payload.
 */
data class NewsPayload(
    @SerializedName("newsId") val newsId: String? = null,
    @SerializedName("houseId") val houseId: String? = null
)
