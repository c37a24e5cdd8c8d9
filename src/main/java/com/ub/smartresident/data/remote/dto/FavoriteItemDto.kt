package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A favorite on the home screen: a camera (category "camera") or a door of a panel, whose lock is
 * doorNumber. data carries the item's own fields, such as "camera" and "streamsToWatch".
 */
data class FavoriteItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: String,
    @SerializedName("doorNumber") val doorNumber: Int?,
    @SerializedName("data") val data: Map<String, Any?>?
)
