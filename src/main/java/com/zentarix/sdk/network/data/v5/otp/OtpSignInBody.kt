package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName

class OtpSignInBody(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("client_id")
    val clientId: String
)
