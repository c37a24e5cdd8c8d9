package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

class SubmitCodeRequest(
    @SerializedName("challenge_token")
    val challengeToken: String,
    @SerializedName("code")
    val code: String
)
