/*
 * Exposes an int choice config with its options as plain Ints, converting each raw choice
 * unchanged.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.IntChoiceCameraConfig

class IntChoiceCameraConfigWrapper(
    override val key: String,
    config: IntChoiceCameraConfig
) : MappingIntChoiceCameraConfigWrapper<Int>(config) {

    override fun convertFromChoice(value: Int): Int = value
}
