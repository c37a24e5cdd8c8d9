package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Company of a flat.
 */
data class CompanyDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
