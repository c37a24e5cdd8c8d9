/*
 * Exposes the baby sleep detector's on/off setting as a Boolean wrapper built once from the given
 * camera config map under its key.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.getBooleanCameraConfigWrapper

class BabySleepDetectorConfigMapper(configs: Map<String, CameraConfig>) {
    companion object {
        private const val ENABLED_KEY = "baby_sleep_detection/enabled"
    }

    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)
}
