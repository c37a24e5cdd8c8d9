package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

/**
 * Class providing access to configs for basic LED settings.
 */
class LedConfigMapper(configs: Map<String, CameraConfig>) {

    /**
     * Config for enabling LED.
     */
    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)

    /**
     * The key must match the config map entry exactly for enabledConfig to find its config.
     */
    private companion object {
        private const val ENABLED_KEY = "led/enabled"
    }
}
