/*
 * Gson request body that shares one camera with a phone number and lists the granted
 * CameraPermissionTypes.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes

class ShareByPhoneRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("camera_id") val cameraId: String,
    @SerializedName("permissions") val permissions: List<CameraPermissionTypes>
)
