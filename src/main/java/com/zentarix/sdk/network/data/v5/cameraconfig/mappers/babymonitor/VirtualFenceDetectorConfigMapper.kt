/*
 * Exposes the virtual fence detector's settings from the given camera config map: an on/off flag
 * as a Boolean wrapper and the fence field as a detector area wrapper.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.getBooleanCameraConfigWrapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.getDetectorAreaCameraConfigWrapper

class VirtualFenceDetectorConfigMapper(configs: Map<String, CameraConfig>) {
    companion object {
        private const val ENABLED_KEY = "virtual_fence_detection/enabled"
        private const val FIELD_KEY = "virtual_fence_detection/field"
    }

    val enabledConfig = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)
    val fieldConfig = configs.getDetectorAreaCameraConfigWrapper(FIELD_KEY)
}
