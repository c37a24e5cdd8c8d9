package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * A segment from [start] to [end] on the camera's frame.
 */
data class Line(val start: Point, val end: Point)
