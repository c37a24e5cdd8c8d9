package ru.telvolin.paysdkcore.data.model.simple.params.request

import com.google.gson.annotations.SerializedName

class ParamsRequest(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("params") val params: Map<String, String?>?
)
