package ru.telvolin.paysdkcore.data.model.simple.methods.response

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

class SimplePaymentMethodsResponse(
    @SerializedName("paymentTools") val paymentTools: List<PaymentToolDataModel>?,
    @SerializedName("paymentMethods") val paymentMethods: PaymentMethodsDataModel?
)
