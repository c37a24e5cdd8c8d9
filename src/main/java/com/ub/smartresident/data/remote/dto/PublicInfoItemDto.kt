/*
 * A titled value with an optional type; SerializedName pins each JSON key.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PublicInfoItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String,
)
