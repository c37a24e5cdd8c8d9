package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange

/**
 * Integer point on scale.
 */
@Deprecated("Use IntCameraConfig instead")
data class PointInIntRangeConfig(
    val chosenPoint: Int,
    val range: IntRange,
    val granularity: Int?,
    val state: CameraConfigState
)
