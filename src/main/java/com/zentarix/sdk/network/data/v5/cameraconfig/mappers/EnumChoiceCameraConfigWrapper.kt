/*
 * Exposes a string-choice camera config as enum values, using a caller-supplied function to parse
 * each choice string.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.toTypedCameraConfig

class EnumChoiceCameraConfigWrapper<E : Enum<E>>(
    override val key: String,
    config: StringChoiceCameraConfig,
    private val convert: (String) -> E,
) : MappingStringChoiceCameraConfigWrapper<E>(config) {

    /**
     * Parsing failures of convert propagate to the caller.
     */
    override fun convertFromChoice(value: String): E = convert(value)
}

internal fun <E : Enum<E>> Map<String, CameraConfig>.getEnumChoiceCameraConfigWrapper(
    key: String,
    convert: (String) -> E
): EnumChoiceCameraConfigWrapper<E>? {
    val config = this[key]?.toTypedCameraConfig()
    // Returns null both when the key is absent and when its config is not a string-choice config.
    return if (config is StringChoiceCameraConfig) EnumChoiceCameraConfigWrapper(key, config, convert)
    else null
}
