package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

class PaymentConfirmResponse(
    @SerializedName("result") val result: PaymentSuccessResultResponse?
)
