/*
 * Gson-mapped building, made of its id plus one nested address object.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BuildingDto(
    @SerializedName("id") val id: String,
    @SerializedName("address") val address: AddressDto
)
