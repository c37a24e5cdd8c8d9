/*
 * Holds a camera setting whose value is a Line, plus separate x and y integer ranges, its state
 * and a nullable last known Line.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange

data class LineCameraConfig(
    override val value: Line,
    val xRange: IntRange,
    val yRange: IntRange,
    override val state: CameraConfigState,
    override val lastKnownValue: Line?,
) : TypedCameraConfig<Line> {

    companion object {
        const val TYPE = "line"
    }
}
