package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Информация для показа экрана ввода смс кода
 */
class PaymentProcessOTPResponse(
    /**
     * Телефон, на который пришел смс код
     */
    @SerializedName("phone")
    val phone: String,

    /**
     * Количество повторных отправок смс по цепочке сесии
     */
    @SerializedName("leftUntilResendAttempt")
    val leftUntilResendAttempt: String

)
