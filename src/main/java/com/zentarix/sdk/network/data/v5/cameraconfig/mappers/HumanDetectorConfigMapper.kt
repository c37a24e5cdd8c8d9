package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

/**
 * Class providing access to configs for basic human detector settings.
 */
class HumanDetectorConfigMapper(configs: Map<String, CameraConfig>) {

    /**
     * Config for enabling human detector.
     */
    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)

    /**
     * Config for human detector sensitivity.
     */
    val sensitivityConfig = configs.getDetectorSensitivityCameraConfigWrapper(SENSITIVITY_KEY)

    /**
     * These keys must match the config map entries exactly; a changed string stops the properties
     * above finding their configs.
     */
    private companion object {
        private const val ENABLED_KEY = "human_detection/enabled"
        private const val SENSITIVITY_KEY = "human_detection/sensitivity"
    }
}
