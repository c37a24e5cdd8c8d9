/*
 * Gson-mapped address carrying both a full and a short text form.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("fullAddress") val fullAddress: String,
    @SerializedName("shortAddress") val shortAddress: String
)
