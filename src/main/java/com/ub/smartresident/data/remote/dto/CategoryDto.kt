package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The category of a resident's estate.
 */
data class CategoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
)
