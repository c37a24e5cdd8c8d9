package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

/**
 * Turns each raw choice string into E through convert; exceptions from convert propagate.
 */
class EnumChoiceCameraConfigWrapper<out E : Enum<E>>(
    override val key: String,
    config: StringChoiceCameraConfig,
    private val convert: (String) -> E,
) : MappingStringChoiceCameraConfigWrapper<E>(config) {

    override fun convertFromChoice(value: String): E = convert(value)
}
