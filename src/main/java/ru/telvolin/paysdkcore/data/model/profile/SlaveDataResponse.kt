package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

class SlaveDataResponse(
    @SerializedName("phone") val phone: String,
    @SerializedName("bill") val bill: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String? = null
)

class FiscalDataResponse(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?
)
