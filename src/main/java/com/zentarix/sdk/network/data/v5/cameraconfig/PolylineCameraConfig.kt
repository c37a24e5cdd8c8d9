/*
 * Holds a list of Points with x, y and point-count ranges, its state and a nullable last known
 * list; its fields match PolygonCameraConfig, and only TYPE differs.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange

data class PolylineCameraConfig(
    override val value: List<Point>,
    val xRange: IntRange,
    val yRange: IntRange,
    val pointsRange: IntRange,
    override val state: CameraConfigState,
    override val lastKnownValue: List<Point>?,
) : TypedCameraConfig<List<Point>> {

    companion object {
        const val TYPE = "polyline"
    }
}
