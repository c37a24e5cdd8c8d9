/*
 * Wraps the motion detector's enabled flag, sensitivity and zones from a camera's config map by
 * fixed keys, once at construction. Each property is nullable and must be checked before reading
 * or patching.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class MotionDetectorConfigMapper(configs: Map<String, CameraConfig>) {

    val enabledConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(ENABLED_KEY)

    val sensitivityConfig: DetectorSensitivityCameraConfigWrapper? = configs.getDetectorSensitivityCameraConfigWrapper(SENSITIVITY_KEY)

    val zonesConfig: DetectorAreaCameraConfigWrapper? = configs.getDetectorAreaCameraConfigWrapper(ZONES_KEY)

    companion object {

        private const val ENABLED_KEY = "motion_detector/enabled"
        // The sensitivity and zones keys carry the index segment 0; the enabled key has none.
        private const val SENSITIVITY_KEY = "motion_detector/0/sensitivity"
        private const val ZONES_KEY = "motion_detector/0/zones"

    }
}
