package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * Asks the payment service for a session to pay one invoice.
 */
data class RequestPaySession(
    @SerializedName("clientAccount")
    val clientAccount: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("invoiceId")
    val invoiceId: String
)
