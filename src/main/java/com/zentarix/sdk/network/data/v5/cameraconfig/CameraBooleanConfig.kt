/*
 * Deprecated boolean setting that pairs an enabled flag with its sync state; use
 * BooleanCameraConfig.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

@Deprecated(message = "Use BooleanCameraConfig instead")
data class CameraBooleanConfig(

    val isEnabled: Boolean,
    val state: CameraConfigState

)
