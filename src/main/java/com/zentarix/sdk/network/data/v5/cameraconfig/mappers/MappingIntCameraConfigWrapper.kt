/*
 * Adapts an int camera config to a value type T via subclass conversions. Range, step and values
 * are read through to the config each time. createPatch converts T back to Int and rejects it if
 * it falls outside the range before building the patch.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.IntCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import kotlin.ranges.IntRange

abstract class MappingIntCameraConfigWrapper<T : Any>(
    protected val config: IntCameraConfig
) : CameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromInt(config.value)

    /**
     * Available range of values.
     */
    val range: IntRange
        get() = config.range

    /**
     * Step of available range.
     */
    val step: Int?
        get() = config.step

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let { convertFromInt(it) }

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val intValue = convertToInt(newValue)
        // The check runs on the converted Int, not on T. Ranges are inclusive: with 0..100, 100
        // passes while 101 throws IllegalArgumentException.
        require(intValue in range) { "Value should be in range $range" }
        return createPatch(key, intValue)
    }

    protected abstract fun convertToInt(value: T): Int

    protected abstract fun convertFromInt(value: Int): T
}
