package ru.telvolin.cashback_sdk.data.model.user

import com.google.gson.annotations.SerializedName

data class AccessTokenResponseDO(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("id_token") val idToken: String?,
)
