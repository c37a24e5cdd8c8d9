/*
 * Looks up the microphone settings in a camera's config map by two fixed keys, once at
 * construction. Each is wrapped in a typed wrapper; both properties are nullable, so callers must
 * check them before use.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class MicrophoneConfigMapper(configs: Map<String, CameraConfig>) {

    val enabledConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)

    val sensitivityConfig: IntCameraConfigWrapper? = configs.getIntCameraConfigWrapper(SENSITIVITY_KEY)

    companion object {

        private const val ENABLED_KEY = "microphone/enabled"
        private const val SENSITIVITY_KEY = "microphone/sensitivity"

    }

}
