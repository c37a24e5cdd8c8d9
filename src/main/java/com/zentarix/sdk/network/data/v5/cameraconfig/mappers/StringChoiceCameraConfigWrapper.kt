/*
 * Wraps a StringChoiceCameraConfig under a key the caller gives, and the choice conversion returns
 * each chosen string as it is.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

class StringChoiceCameraConfigWrapper(
    override val key: String,
    config: StringChoiceCameraConfig
) : MappingStringChoiceCameraConfigWrapper<String>(config) {

    override fun convertFromChoice(value: String): String {
        return value
    }

}
