package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class CameraLayoutItem(
    @SerializedName("camera_id")
    val cameraId: String
)
