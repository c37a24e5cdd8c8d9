package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class BidCancelQuery(
    @SerializedName("reasonText") val reasonText: String
)
