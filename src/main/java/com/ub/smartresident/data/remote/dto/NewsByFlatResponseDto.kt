/*
 * Gson model of one page of news for a flat: the items plus counts and paging flags.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * last and first mark the page's ends; empty flags a page with no items.
 */
data class NewsByFlatResponseDto(
    @SerializedName("content") val content: List<NewsItemDto>,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("last") val last: Boolean,
    @SerializedName("first") val first: Boolean,
    @SerializedName("empty") val empty: Boolean
)
