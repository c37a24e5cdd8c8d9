/*
 * Exposes a position config, whose raw value is a single point, as a subclass-chosen type T. Reads
 * convert the config's current and last known point. createPatch converts back, checks the point
 * against the config's width and height, and builds a patch under the wrapper's key.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PositionCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue

abstract class MappingPositionCameraConfigWrapper<T : Any>(
    protected val config: PositionCameraConfig
) : CameraConfigWrapper<T> {

    override val value: T
        get() = convertFromPoint(config.value)

    val width: Int
        get() = config.width

    val height: Int
        get() = config.height

    override val state: CameraConfigState
        get() = config.state

    override val lastKnownValue: T?
        get() = config.lastKnownValue?.let(::convertFromPoint)

    override fun createPatch(newValue: T): Map<String, Any?> {
        val point = convertToPoint(newValue)
        // Both bounds are inclusive and start at 0: with width 640, x = 640 passes, while x = 641
        // or x = -1 throws IllegalArgumentException.
        require(point.x in 0..width && point.y in 0..height) { "Value should fit in size ${width}x${height}" }
        return key.createPatch(point.toRawValue())
    }

    protected abstract fun convertFromPoint(value: Point): T
    protected abstract fun convertToPoint(value: T): Point

}
