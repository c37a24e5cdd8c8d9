package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Where the camera's video is served by the Zentarix video platform; any field may be absent.
 */
data class CameraZentarixDto(
    @SerializedName("cameraId") val cameraId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("server") val server: String?
)
