package ru.telvolin.paysdkcore.data.model.simple.auto.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос регистрации услуги автоплатежа
 */
class AutoPaymentRegisterResponse(
    @SerializedName("autoPaymentId")
    val autoPaymentId: String,
    @SerializedName("autoPaymentURL")
    val autoPaymentURL: String? = null
)
