/*
 * Wraps the night vision mode config at a fixed key as a choice of NightVisionMode. Each raw
 * string is parsed with NightVisionMode.fromString.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class NightVisionConfigMapper(configs: Map<String, CameraConfig>) {

    val modeConfig: EnumChoiceCameraConfigWrapper<NightVisionMode>? =
        configs.getEnumChoiceCameraConfigWrapper(MODE_KEY, NightVisionMode::fromString)

    companion object {

        private const val MODE_KEY = "night_vision/mode"

    }
}
