package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A part of an estate (flat, room, floor...) in a building; estatePartType is its numeric code as text.
 */
data class PartDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("estatePartType") val estatePartType: String,
    @SerializedName("buildingId") val buildingId: String
)
