/*
 * Request body pairing a phone number with the received OTP and the client id, serialized by Gson.
 */
package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName

class VerifyBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("client_id")
    val clientId: String
)
