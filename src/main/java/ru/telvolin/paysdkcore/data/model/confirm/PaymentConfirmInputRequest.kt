package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

class PaymentConfirmInputRequest(
    @SerializedName("confirm") val json: PaymentConfirmRequest
)

/** One confirmation input, sent as the "confirm" object. */
sealed class PaymentConfirmRequest

class PaymentConfirmOTPRequest(@SerializedName("otp") val otp: String) : PaymentConfirmRequest()

class PaymentConfirmCard3DSRequest(@SerializedName("card3ds") val secure3DS: String) : PaymentConfirmRequest()

class PaymentConfirmCard3DS2Request(@SerializedName("card3ds2") val secure3DS2: String) : PaymentConfirmRequest()

class PaymentConfirmAmountRequest(@SerializedName("amount") val amount: String) : PaymentConfirmRequest()
