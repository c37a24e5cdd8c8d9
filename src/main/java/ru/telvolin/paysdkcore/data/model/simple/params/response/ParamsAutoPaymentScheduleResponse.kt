package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ с информацией об условиях услуги автоплатежа
 */
class ParamsAutoPaymentScheduleResponse(
    @SerializedName("percent")
    val percent: String
)
