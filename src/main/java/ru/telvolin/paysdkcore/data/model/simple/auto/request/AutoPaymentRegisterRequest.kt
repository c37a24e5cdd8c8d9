package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Запрос на регистрацию услуги автоплатежа
 */
class AutoPaymentRegisterRequest(
    @SerializedName("condition")
    val condition: AutoPaymentConditionRequest,
    @SerializedName("amount")
    val amount: BigDecimal
)
