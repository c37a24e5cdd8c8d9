package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ с информацией об акциях услуги автоплатежа
 */
class ParamsAutoPaymentPromoResponse (
    @SerializedName("discountBalance")
    val discountBalance: ParamsAutoPaymentBalanceResponse? = null,
    @SerializedName("discountSchedule")
    val discountSchedule: ParamsAutoPaymentScheduleResponse? = null,
    @SerializedName("cashback")
    val cashback: ParamsAutoPaymentCashBackResponse? = null,
    @SerializedName("imageUrl")
    val imageUrl: String
)
