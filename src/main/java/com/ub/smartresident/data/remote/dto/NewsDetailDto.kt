package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One news item with its files; the link under it is either url or a deeplink.
 */
data class NewsDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("message") val message: String?,
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("fileIds") val fileIds: List<String>?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("buttonLinkLabel") val buttonLinkLabel: String?,
    @SerializedName("deeplink") val deeplink: Deeplink?,
    @SerializedName("deeplinkText") val deeplinkText: String?
) {
    data class Deeplink(
        @SerializedName("url") val url: String?,
        @SerializedName("description") val description: String?
    ) {
        fun resolveUrl(): String? = url?.takeIf { it.isNotBlank() }
    }
}
