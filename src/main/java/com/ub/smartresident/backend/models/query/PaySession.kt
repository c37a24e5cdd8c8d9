package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * The payment session that the pay SDK opens.
 */
data class PaySession(
    @SerializedName("sessionId")
    val sessionId: String?
)
