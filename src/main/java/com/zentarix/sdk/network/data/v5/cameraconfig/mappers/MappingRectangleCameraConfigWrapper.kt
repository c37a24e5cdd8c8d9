/*
 * Exposes a rectangle config as a subclass-chosen type T. Reads convert the config's current and
 * last known rectangle. createPatch converts back, checks both stored corners against the config's
 * x and y ranges, and builds a patch under the wrapper's key. A null last known value stays null
 * without calling the conversion.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.Rectangle
import com.zentarix.sdk.network.data.v5.cameraconfig.RectangleCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue

abstract class MappingRectangleCameraConfigWrapper<T : Any>(
    protected val config: RectangleCameraConfig
) : CameraConfigWrapper<T> {

    override val value: T
        get() = convertFromRectangle(config.value)

    val xRange: IntRange
        get() = config.xRange

    val yRange: IntRange
        get() = config.yRange

    override val state: CameraConfigState
        get() = config.state

    override val lastKnownValue: T?
        get() = config.lastKnownValue?.let(::convertFromRectangle)

    override fun createPatch(newValue: T): Map<String, Any?> {
        val rectangle = convertToRectangle(newValue)
        // Only topLeft and bottomRight are tested. With xRange 0..100, a rectangle spanning x 10
        // to 101 throws IllegalArgumentException here.
        require(rectangle.topLeft.x in xRange && rectangle.bottomRight.x in xRange) { "X coordinates should be in range $xRange" }
        require(rectangle.topLeft.y in yRange && rectangle.bottomRight.y in yRange) { "Y coordinates should be in range $yRange" }
        return key.createPatch(rectangle.toRawValue())
    }

    protected abstract fun convertFromRectangle(value: Rectangle): T
    protected abstract fun convertToRectangle(value: T): Rectangle

}
