package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ с информацией о сервисе для оплаты сервиса
 */
class SimpleServiceParamsResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("amountLimit")
    val amountLimit: SimpleAmountLimitResponse?,
    @SerializedName("provider")
    val provider: SimpleServiceProviderResponse?
)
