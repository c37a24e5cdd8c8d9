package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class InviteUserRequest(
    @SerializedName("email")
    val email: String
)
