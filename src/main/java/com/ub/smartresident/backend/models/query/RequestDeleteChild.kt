package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class RequestDeleteChild(
    @SerializedName("companyId") val companyId: String?,
    @SerializedName("childId") val childId: String,
    @SerializedName("relationship") val relationship: String
)
