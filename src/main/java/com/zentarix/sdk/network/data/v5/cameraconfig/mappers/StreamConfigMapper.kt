/*
 * Collects the resolution, fps and bitrate wrappers of one stream when constructed, reading
 * resolution as a string choice and the other two as int choices. Each wrapper is null if its key
 * is missing or its config has another typed form.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class StreamConfigMapper(configs: Map<String, CameraConfig>, val type: StreamConfigType) {

    val resolutionConfig = configs.getStringStreamParameterCameraConfigWrapper(type, StreamParameterConfigType.Resolution)

    val fpsConfig = configs.getIntStreamParameterCameraConfigWrapper(type, StreamParameterConfigType.Fps)

    val bitrateConfig = configs.getIntStreamParameterCameraConfigWrapper(type, StreamParameterConfigType.Bitrate)
}
