/*
 * Gathers the sound detection settings from a config map by resolving wrappers for the enabled
 * flag and the sensitivity once, at construction, under two fixed keys.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class SoundDetectorConfigMapper(configs: Map<String, CameraConfig>) {

    companion object {
        private const val ENABLED_KEY = "sound_detection/enabled"
        private const val SENSITIVITY_KEY = "sound_detection/sensitivity"
    }

    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)

    val sensitivityConfig = configs.getDetectorSensitivityCameraConfigWrapper(SENSITIVITY_KEY)

}
