package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class BidEditQuery(
    @SerializedName("message") val message: String
)
