package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A news item of a flat's feed; dates come as ISO text or epoch numbers.
 */
data class NewsItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("message") val message: String?,
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("imagePreviewId") val imagePreviewId: String?,
    @SerializedName("fileIds") val fileIds: List<String>?,
    @SerializedName("type") val type: String?,
    @SerializedName("isBanner") val isBanner: Boolean,
    @SerializedName("createdBy") val createdBy: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("deeplinkText") val deeplinkText: String?,
    @SerializedName("status") val status: String? = null
)
