package ru.telvolin.cashback_sdk.data.model.user

import com.google.gson.annotations.SerializedName

data class InnerTokenDO(
    @SerializedName("inner_token") val innerToken: String?,
)
