package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("message") val message: String
)
