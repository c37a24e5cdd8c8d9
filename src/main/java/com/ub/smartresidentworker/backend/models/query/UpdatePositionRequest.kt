package com.ub.smartresidentworker.backend.models.query

import com.google.gson.annotations.SerializedName

data class UpdatePositionRequest(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
