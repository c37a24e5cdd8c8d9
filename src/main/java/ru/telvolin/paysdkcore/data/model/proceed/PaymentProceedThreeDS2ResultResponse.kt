package ru.telvolin.paysdkcore.data.model.proceed

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

class PaymentProceedThreeDS2ResultResponse(
    @SerializedName("confirm") val confirm: PaymentProceedThreeDS2ConfirmResponse?,
    @SerializedName("result") val result: PaymentSuccessResultResponse?
)

class PaymentProceedThreeDS2ConfirmResponse(
    @SerializedName("acsUrl") val acsUrl: String,
    @SerializedName("cReq") val cReq: String
)
