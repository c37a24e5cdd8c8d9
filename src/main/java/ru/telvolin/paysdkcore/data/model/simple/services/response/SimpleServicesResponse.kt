package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

class SimpleServicesResponse(
    @SerializedName("services") val services: List<SimpleServiceParamsResponse>?
)

class SimpleAmountLimitResponse(
    @SerializedName("min") val min: String?,
    @SerializedName("max") val max: String?
)

class SimpleServiceProviderResponse(
    @SerializedName("alias") val alias: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
