/*
 * Adapts a PolylineCameraConfig to a wrapper stored under a key the caller supplies; both point
 * conversions return their argument, so the exposed value is the raw List<Point>.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PolylineCameraConfig

class PolylineCameraConfigWrapper(
    override val key: String,
    config: PolylineCameraConfig
) : MappingPolylineCameraConfigWrapper<List<Point>>(config) {
    override fun convertToPoints(value: List<Point>): List<Point> {
        return value
    }

    override fun convertFromPoints(value: List<Point>): List<Point> {
        return value
    }
}
