/*
 * Adapts a boolean camera config to a value type T through subclass conversions. Value, state and
 * last known value are read from the config on each access, with no caching, and a null last known
 * value stays null without calling the converter. createPatch converts T to Boolean and pairs it
 * with key.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.BooleanCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch

abstract class MappingBooleanCameraConfigWrapper<T : Any>(
    protected val config: BooleanCameraConfig
) : CameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromBoolean(config.value)

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let(::convertFromBoolean)

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val booleanValue = convertToBoolean(newValue)
        return createPatch(key, booleanValue)
    }

    protected abstract fun convertToBoolean(value: T): Boolean

    protected abstract fun convertFromBoolean(value: Boolean): T
}
