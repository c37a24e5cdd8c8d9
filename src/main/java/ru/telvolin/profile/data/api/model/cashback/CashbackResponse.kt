/*
 * Gson maps a cashback reply onto these non-null fields by the exact keys in each annotation; the
 * last activity date stays a raw string and every amount is a Long.
 */
package ru.telvolin.profile.data.api.model.cashback

import com.google.gson.annotations.SerializedName

internal data class CashbackResponse(
    @SerializedName("cashBackValue")
    val cashBackValue: Long,
    @SerializedName("allCashBackValue")
    val allCashBackValue: Long,
    @SerializedName("lastActivityDate")
    val lastActivityDate: String,
    @SerializedName("freeComStatus")
    val freeComStatus: String,
    @SerializedName("freeComStatusDescription")
    val freeComStatusDescription: String,
    @SerializedName("isMtsCustomer")
    val isMtsCustomer: Boolean,
    @SerializedName("pendingCashBackValue")
    val pendingCashBackValue: Long,
)
