package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса с идентификатором камеры
 *
 * @property cameraId Идентификатор камеры
 */
internal class CameraIdRequest(

    @field:SerializedName("camera_id")
    val cameraId: String,
)
