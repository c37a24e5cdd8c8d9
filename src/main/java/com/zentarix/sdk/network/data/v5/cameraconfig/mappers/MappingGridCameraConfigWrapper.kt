/*
 * Adapts a grid camera config, whose value is a BitSet, to a value type T via subclass
 * conversions. Width, height, state and values are read from the config on each access.
 * createPatch converts T back to a BitSet and serializes it for the full grid.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.GridCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.toRawValue
import java.util.BitSet

abstract class MappingGridCameraConfigWrapper<T : Any>(
    protected val config: GridCameraConfig
) : CameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromBitSet(config.value)

    /**
     * Width of the grid.
     */
    val width: Int
        get() = config.width

    /**
     * Height of the grid.
     */
    val height: Int
        get() = config.height

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let { convertFromBitSet(it) }

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val bitSet = convertToBitSet(newValue)
        // The cell count is width times height, so a 4 by 3 grid gives 12.
        val rawValue = bitSet.toRawValue(width * height)
        return createPatch(key, rawValue)
    }

    protected abstract fun convertToBitSet(value: T): BitSet

    protected abstract fun convertFromBitSet(value: BitSet): T
}
