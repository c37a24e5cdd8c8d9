package ru.telvolin.paysdkcore.data.model.process.request

import com.google.gson.annotations.SerializedName

class AdditionalProcessRequest(
    @SerializedName("fiscalization") val fiscalization: FiscalizationProcessData?
)

class FiscalizationProcessData(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?
)
