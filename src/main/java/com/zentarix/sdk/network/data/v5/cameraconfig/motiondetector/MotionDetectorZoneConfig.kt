/*
 * Pairs a motion zone grid with a type string and a config state, doing no checks of its own.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

@Deprecated(message = "Use GridCameraConfig instead")
internal data class MotionDetectorZoneConfig(
    val value: MotionDetectorZone,
    val type: String,
    val state: CameraConfigState
)
