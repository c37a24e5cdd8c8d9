/*
 * Exposes a polyline config, whose raw value is a list of points, as a value of type T that a
 * subclass converts to and from. Reads convert the config's current and last known points.
 * createPatch converts back and checks the point count and every coordinate against the config's
 * ranges. Only then does it build a patch under the wrapper's key.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PolylineCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue

abstract class MappingPolylineCameraConfigWrapper<T : Any>(
    protected val config: PolylineCameraConfig
) : CameraConfigWrapper<T> {

    override val value: T
        get() = convertFromPoints(config.value)

    val xRange: IntRange
        get() = config.xRange

    val yRange: IntRange
        get() = config.yRange

    val pointsRange: IntRange
        get() = config.pointsRange

    override val state: CameraConfigState
        get() = config.state

    override val lastKnownValue: T?
        get() = config.lastKnownValue?.let(::convertFromPoints)

    override fun createPatch(newValue: T): Map<String, Any?> {
        val points = convertToPoints(newValue)
        // Ranges are inclusive: with pointsRange 2..8, a single point throws
        // IllegalArgumentException before any coordinate check or patch.
        require(points.size in pointsRange) { "Points count should be in range $pointsRange" }
        require(points.all { it.x in xRange }) { "X coordinates should be in range $xRange" }
        require(points.all { it.y in yRange }) { "Y coordinates should be in range $yRange" }
        return key.createPatch(points.toRawValue())
    }

    protected abstract fun convertFromPoints(value: List<Point>): T
    protected abstract fun convertToPoints(value: T): List<Point>

}
