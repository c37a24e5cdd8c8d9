package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * A point of the camera's frame, in the coordinates of the camera config.
 */
data class Point(val x: Int, val y: Int)
