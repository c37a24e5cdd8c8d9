/*
 * Holds a tool's balance as a text amount plus a currency, and as a data class it compares by
 * value.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentToolBalanceData(
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
) : Serializable
