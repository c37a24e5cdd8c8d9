/*
 * Carries a sensitivity value with its minimum, maximum and step, plus state; no range is enforced
 * here.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

@Deprecated(message = "Use IntCameraConfig instead")
internal data class MotionDetectorSensitivityConfig(
    val value: Int,
    val minimum: Int,
    val maximum: Int,
    val step: Int,
    val state: CameraConfigState
)
