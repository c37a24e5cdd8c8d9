package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Информация по платежному средству клиента
 */
class PaymentProcessToolResponse(
    /**
     * Тип ПС (card, cardNew, recurrent, bind, sbp)
     */
    @SerializedName("type")
    val type: String,

    /**
     * Данные для 3DS
     */
    @SerializedName("card3ds")
    val card3ds: PaymentProcessCard3DSResponse?,

    /**
     * Данные для 3DS2
     */
    @SerializedName("card3ds2")
    val card3ds2: PaymentProcessCard3DS2Response?,

    /**
     * Данные для OTP
     */
    @SerializedName("otp")
    val otp: PaymentProcessOTPResponse?
)
