/*
 * Wraps a StringCameraConfig under the key passed in; both string conversions return their
 * argument, so values reach and leave the config unchanged.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringCameraConfig

class StringCameraConfigWrapper(
    override val key: String,
    config: StringCameraConfig
) : MappingStringCameraConfigWrapper<String>(config) {
    override fun convertToString(value: String): String{
        return value
    }

    override fun convertFromString(value: String): String {
        return value
    }
}
