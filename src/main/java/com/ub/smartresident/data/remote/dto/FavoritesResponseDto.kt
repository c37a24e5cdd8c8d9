/*
 * Gson wrapper for favorite items; missing content defaults to empty.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FavoritesResponseDto(
    @SerializedName("content")
    val content: List<FavoriteItemDto> = emptyList(),
)
