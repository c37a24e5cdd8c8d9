package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One page of a flat's cameras: content holds only this page, while totalElements and totalPages
 * count across all pages.
 */
data class CamerasByFlatResponseDto(
    @SerializedName("content") val content: List<CameraItemDto>,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("last") val last: Boolean,
    @SerializedName("first") val first: Boolean,
    @SerializedName("empty") val empty: Boolean
)
