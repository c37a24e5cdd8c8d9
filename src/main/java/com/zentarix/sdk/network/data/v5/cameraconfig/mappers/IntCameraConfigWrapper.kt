/*
 * Exposes an int camera config as plain Int values; both conversions are identities, leaving the
 * base range check in createPatch.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.IntCameraConfig

class IntCameraConfigWrapper(
    override val key: String,
    config: IntCameraConfig
) : MappingIntCameraConfigWrapper<Int>(config) {

    override fun convertToInt(value: Int): Int = value

    override fun convertFromInt(value: Int): Int = value
}
