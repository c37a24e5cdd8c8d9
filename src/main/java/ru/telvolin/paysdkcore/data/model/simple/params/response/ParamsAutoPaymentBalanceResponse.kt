package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ с информацией о процентном значении при пополнении счета
 */
class ParamsAutoPaymentBalanceResponse(
    @SerializedName("percent")
    val percent: String
)
