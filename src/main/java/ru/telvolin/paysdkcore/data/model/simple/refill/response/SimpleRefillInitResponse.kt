package ru.telvolin.paysdkcore.data.model.simple.refill.response

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse

/**
 * Ответ на запрос инициализации
 */
class SimpleRefillInitResponse(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("sessionTimeOut")
    val sessionTimeOut: String,
    @SerializedName("payerData")
    val payerData: PayerDataResponse? = null
)
