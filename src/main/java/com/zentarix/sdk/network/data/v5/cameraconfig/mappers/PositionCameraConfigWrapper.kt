/*
 * Wraps a PositionCameraConfig under a key the caller gives; both point conversions hand back the
 * same Point, so values pass through unchanged.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PositionCameraConfig

class PositionCameraConfigWrapper(
    override val key: String,
    config: PositionCameraConfig
) : MappingPositionCameraConfigWrapper<Point>(config) {
    override fun convertToPoint(value: Point): Point {
        return value
    }

    override fun convertFromPoint(value: Point): Point {
        return value
    }
}
