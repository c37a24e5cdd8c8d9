/*
 * Adapts a line camera config to a value type T via subclass conversions. Reads pass through to
 * the config on each access. createPatch converts T to a Line, checks both endpoints against the
 * axis ranges and sends the line's raw form.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.Line
import com.zentarix.sdk.network.data.v5.cameraconfig.LineCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue
import kotlin.ranges.IntRange

abstract class MappingLineCameraConfigWrapper<T : Any>(
    protected val config: LineCameraConfig
) : CameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromLine(config.value)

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

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let { convertFromLine(it) }

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val line = convertToLine(newValue)
        // X is checked before Y, so a line that is out of range on both axes reports the X
        // message. Ranges are inclusive: with xRange 0..639, an end x of 640 fails.
        require(line.start.x in xRange && line.end.x in xRange) {
            "X coordinates should be in range $xRange"
        }
        require(line.start.y in yRange && line.end.y in yRange) {
            "Y coordinates should be in range $yRange"
        }
        return createPatch(key, line.toRawValue())
    }

    protected abstract fun convertToLine(value: T): Line

    protected abstract fun convertFromLine(value: Line): T
}
