package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.IntCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.PolygonCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.RectangleCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.GridCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.toTypedCameraConfig

/**
 * Creates sensitivity wrapper for [key] or null if there is no such sensitivity config of a supported type
 */
fun Map<String, CameraConfig>.getDetectorSensitivityCameraConfigWrapper(key: String): DetectorSensitivityCameraConfigWrapper? =
    when (val sensitivityConfig = this[key]?.toTypedCameraConfig()) {
        is IntCameraConfig -> DetectorSensitivityCameraConfigWrapper.Int(
            key,
            sensitivityConfig
        )
        is StringChoiceCameraConfig -> DetectorSensitivityCameraConfigWrapper.Choice(
            key,
            sensitivityConfig
        )
        else -> null
    }

/**
 * Creates area wrapper for [key] or null if there is no such area config of a supported type
 */
fun Map<String, CameraConfig>.getDetectorAreaCameraConfigWrapper(key: String): DetectorAreaCameraConfigWrapper? =
    when (val areaConfig = this[key]?.toTypedCameraConfig()) {
        is RectangleCameraConfig -> DetectorAreaCameraConfigWrapper.Rectangle(
            key,
            areaConfig
        )
        is PolygonCameraConfig -> DetectorAreaCameraConfigWrapper.Polygon(
            key,
            areaConfig
        )
        is GridCameraConfig -> DetectorAreaCameraConfigWrapper.Grid(
            key,
            areaConfig
        )
        else -> null
    }
