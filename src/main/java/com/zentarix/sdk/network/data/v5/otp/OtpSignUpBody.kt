package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName

class OtpSignUpBody(
    @SerializedName("phone")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("device")
    val device: OtpDevice,
    @SerializedName("client_id")
    val clientId: String
)
