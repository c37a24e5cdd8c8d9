/*
 * Resolves the device timezone choice config from the camera config map once, at construction;
 * timezoneConfig may be null.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class DeviceTimeConfigMapper(
    configs: Map<String, CameraConfig>,
) {
    val timezoneConfig: StringChoiceCameraConfigWrapper? =
        configs.getStringChoiceCameraConfigWrapper(TIMEZONE_KEY)

    companion object {
        private const val TIMEZONE_KEY = "general/timezone"
    }
}
