package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * An area of the camera's frame given by two opposite corners.
 */
data class Rectangle(val topLeft: Point, val bottomRight: Point)
