package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * One bill of a flat's account; period is the billed month as epoch millis.
 */
data class Invoice(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("period")
    val period: Long,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("commission")
    val commission: Float? = null,
    @SerializedName("status")
    val status: InvoiceStatus
)
