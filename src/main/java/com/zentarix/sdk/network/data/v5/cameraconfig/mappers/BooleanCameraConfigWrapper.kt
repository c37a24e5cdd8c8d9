/*
 * Wraps a BooleanCameraConfig under a key, with identity conversions because the exposed and
 * stored values are both Boolean.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.BooleanCameraConfig

class BooleanCameraConfigWrapper internal constructor(
    override val key: String,
    config: BooleanCameraConfig
) : MappingBooleanCameraConfigWrapper<Boolean>(config) {
    override fun convertToBoolean(value: Boolean) = value
    override fun convertFromBoolean(value: Boolean) = value
}
