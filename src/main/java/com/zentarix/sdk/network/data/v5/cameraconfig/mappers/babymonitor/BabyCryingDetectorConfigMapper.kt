/*
 * Exposes the baby crying detector's settings as typed wrappers built from the camera config map
 * passed in: an on/off flag, an on/off flag for lullaby playing, and a detector sensitivity.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.getBooleanCameraConfigWrapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.getDetectorSensitivityCameraConfigWrapper

class BabyCryingDetectorConfigMapper(configs: Map<String, CameraConfig>) {
    companion object {
        private const val ENABLED_KEY = "baby_crying_detection/enabled"
        private const val LULLABY_PLAYING_ENABLED_KEY = "baby_crying_detection/lullaby_playing/enabled"
        private const val SENSITIVITY_KEY = "baby_crying_detection/sensitivity"
    }

    /**
     * Each wrapper is built once at construction, keyed by the path-like constants above.
     */
    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)
    val lullabyPlayingEnabledConfig = configs.getBooleanCameraConfigWrapper(LULLABY_PLAYING_ENABLED_KEY)
    val sensitivityConfig = configs.getDetectorSensitivityCameraConfigWrapper(SENSITIVITY_KEY)
}
