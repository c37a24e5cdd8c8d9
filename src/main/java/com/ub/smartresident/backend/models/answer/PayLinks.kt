package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * The payment page to open and the addresses it returns to on success and failure.
 */
data class PayLinks(
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("failUrl")
    val failUrl: String
)
