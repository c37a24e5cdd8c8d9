/*
 * Lists the payment system names that Gson accepts in JSON, each mapped to the enum constant with
 * the same name.
 */
package com.ub.smartresident.backend.models.answer.bill_old

import com.google.gson.annotations.SerializedName

enum class PaymentSystems {
    @SerializedName("A3")
    A3,
    @SerializedName("MONETA")
    MONETA,
    @SerializedName("YANDEX")
    YANDEX,
    @SerializedName("MTS_MONEY")
    MTS_MONEY
}
