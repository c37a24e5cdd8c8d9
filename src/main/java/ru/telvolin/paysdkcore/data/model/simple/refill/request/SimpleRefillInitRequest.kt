package ru.telvolin.paysdkcore.data.model.simple.refill.request

import com.google.gson.annotations.SerializedName

class SimpleRefillInitRequest(
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("accessToken") val accessToken: String?
)
