/*
 * Adapts a polygon camera config, whose value is a list of points, to a value type T via subclass
 * conversions. Reads pass through to the config on each access. createPatch converts T to points,
 * validates the count and coordinates, and sends the points' raw form.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PolygonCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue
import kotlin.ranges.IntRange

abstract class MappingPolygonCameraConfigWrapper<T : Any>(
    protected val config: PolygonCameraConfig
) : CameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromPoints(config.value)

    /**
     * Available range of values on X axis.
     */
    val xRange: IntRange
        get() = config.xRange

    /**
     * Available range of values on Y axis.
     */
    val yRange: IntRange
        get() = config.yRange

    /**
     * Available range of polygon points count.
     */
    val pointsRange: IntRange
        get() = config.pointsRange

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let { convertFromPoints(it) }

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val points = convertToPoints(newValue)
        // The count is checked first: with pointsRange 3..8, a two-point list fails here before
        // any coordinate is looked at.
        require(points.size in pointsRange) { "Points count should be in range $pointsRange" }
        // all is true on an empty list, so an empty polygon reaches the patch only if pointsRange
        // includes 0.
        require(points.all { it.x in xRange }) { "X coordinates should be in range $xRange" }
        require(points.all { it.y in yRange }) { "Y coordinates should be in range $yRange" }
        return createPatch(key, points.toRawValue())
    }

    protected abstract fun convertToPoints(value: T): List<Point>

    protected abstract fun convertFromPoints(value: List<Point>): T
}
