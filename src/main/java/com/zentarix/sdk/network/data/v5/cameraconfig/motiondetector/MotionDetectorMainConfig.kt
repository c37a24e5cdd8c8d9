/*
 * Pairs a motion detector's on/off flag with its config state, in the older deprecated form.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

@Deprecated(message = "Use BooleanCameraConfig instead")
internal data class MotionDetectorMainConfig(
    val isEnabled: Boolean,
    val state: CameraConfigState
)
