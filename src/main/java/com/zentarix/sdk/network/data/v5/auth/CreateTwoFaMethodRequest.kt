package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

class CreateTwoFaMethodRequest(
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: String
)
