/*
 * Exposes a string config as a subclass-chosen type T. Reads convert the config's current and last
 * known string. createPatch converts back, enforces the optional length range, and builds a patch
 * from the string under the wrapper's key.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.StringCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch

abstract class MappingStringCameraConfigWrapper<T : Any>(
    protected val config: StringCameraConfig
) : CameraConfigWrapper<T> {

    override val value: T
        get() = convertFromString(config.value)

    val lengthRange: IntRange?
        get() = config.lengthRange

    override val state: CameraConfigState
        get() = config.state

    override val lastKnownValue: T?
        get() = config.lastKnownValue?.let(::convertFromString)

    override fun createPatch(newValue: T): Map<String, Any?> {
        val str = convertToString(newValue)
        // No length limit when the range is absent
        val range = lengthRange
        // The range is read once into a local so the null check can smart-cast it. With 1..32, an
        // empty or 33-character string throws; length counts UTF-16 chars.
        require(range == null || str.length in range) { "Value's length should be in range $lengthRange" }
        return key.createPatch(str)
    }

    protected abstract fun convertFromString(value: String): T
    protected abstract fun convertToString(value: T): String

}
