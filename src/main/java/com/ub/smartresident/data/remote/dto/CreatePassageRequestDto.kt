package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A guest pass to create; times are ISO-8601 with offset, the plate only for a car pass.
 */
data class CreatePassageRequestDto(
    @SerializedName("timeFrom") val timeFrom: String,
    @SerializedName("timeTo") val timeTo: String,
    @SerializedName("passageType") val passageType: String,
    @SerializedName("vehiclePlateNum") val vehiclePlateNum: String?
)
