/*
 * Gson request body: favorite item list plus one alias string.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FavoriteRequestDto(
    @SerializedName("ids")
    val ids: List<FavoriteItemDto>,

    @SerializedName("alias")
    val alias: String,
)
