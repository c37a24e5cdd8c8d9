/*
 * Adapts a choice config to a value type T via a subclass conversion. Converted options keep the
 * raw order, since toSet keeps insertion order, which lets createPatch map a T back to its raw
 * choice by position.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.ChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch

abstract class MappingChoiceCameraConfigWrapper<Choice : Any, T : Any>(
    protected val config: ChoiceCameraConfig<Choice>
) : ChoiceCameraConfigWrapper<T> {

    final override val value: T
        get() = convertFromChoice(config.value)

    final override val options: Set<T>
        get() = with(config.options) {
            // Fails if two raw options convert to the same T, which would break the positional
            // lookup in createPatch.
            map(::convertFromChoice).toSet().also { set ->
                require(set.size == size) { "Invalid transform function" }
            }
        }

    final override val state: CameraConfigState
        get() = config.state

    final override val lastKnownValue: T?
        get() = config.lastKnownValue?.let { convertFromChoice(it) }

    final override fun createPatch(newValue: T): Map<String, Any?> {
        val options = options
        require(newValue in options) { "Value should be one of $options" }
        // For example, raw options 5, 10, 15 shown as low, mid, high: mid sits at index 1, so raw
        // 10 is patched.
        val index = options.toList().indexOf(newValue)
        return createPatch(key, config.options.toList()[index])
    }

    protected abstract fun convertFromChoice(value: Choice): T
}
