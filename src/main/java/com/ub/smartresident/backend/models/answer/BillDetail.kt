package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * One service line of a bill: what was charged, how it was computed and the sum.
 */
data class BillDetail(
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("tariff")
    val tariff: Double? = null,
    @SerializedName("amountByTariff")
    val amountByTariff: Double? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("recost")
    val recost: Double? = null,
    @SerializedName("increasingCoefficient")
    val increasingCoefficient: Double? = null,
    @SerializedName("amount")
    val amount: Double? = null
)
