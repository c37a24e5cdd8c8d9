package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ с информацией об услуге автоплатежа
 */
class ParamsAutoPaymentResponse(
    @SerializedName("balanceAvailable")
    val balanceAvailable: String,
    @SerializedName("scheduleAvailable")
    val scheduleAvailable: String,
    @SerializedName("promo")
    val promo: ParamsAutoPaymentPromoResponse? = null
)
