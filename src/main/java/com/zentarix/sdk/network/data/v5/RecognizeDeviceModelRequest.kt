package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class RecognizeDeviceModelRequest(
    @SerializedName("text")
    val text: String
)
