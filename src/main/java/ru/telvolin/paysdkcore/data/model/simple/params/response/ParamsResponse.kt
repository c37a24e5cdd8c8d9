package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

class ParamsResponse(
    @SerializedName("autoPayment") val autoPayment: ParamsAutoPaymentResponse? = null
)
