/*
 * Request body for sharing one camera with a grantee, which Gson serializes under the server,
 * camera, email and rights keys.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes

class ShareCameraRequest(
    @SerializedName("server")
    val serverId: String,

    @SerializedName("camera")
    val cameraId: Int,

    @SerializedName("email")
    val granteeName: String,

    @SerializedName("rights")
    val permissions: List<CameraPermissionTypes>,
)
