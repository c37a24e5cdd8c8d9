package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * A bill with its description and its service lines.
 */
data class InvoiceInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("period")
    val period: Long,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("status")
    val status: InvoiceStatus,
    @SerializedName("details")
    val details: List<BillDetail> = emptyList()
)
