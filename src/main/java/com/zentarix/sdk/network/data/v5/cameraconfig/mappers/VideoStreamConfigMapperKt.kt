/*
 * Looks up stream parameter configs in three steps: build the key, convert the entry found with
 * toTypedCameraConfig, then wrap it only when the typed result is the expected choice config. A
 * missing key, or a config of another kind, yields null rather than an exception, so callers such
 * as StreamConfigMapper hold nullable wrappers. The JvmName annotation fixes the Java class name
 * under which these top-level functions appear.
 */
@file:JvmName("VideoStreamConfigMapperKt")

package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.IntChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.toTypedCameraConfig

// Config key of a stream parameter, e.g. "streams/0/bitrate"
internal fun getKey(
    streamType: StreamConfigType,
    parameterType: StreamParameterConfigType
): String = "${"streams"}/${streamType.index}/${parameterType.path}"

/**
 * For Sub and Resolution this reads "streams/1/resolution"; an IntChoiceCameraConfig under that
 * key gives null.
 */
fun Map<String, CameraConfig>.getStringStreamParameterCameraConfigWrapper(
    streamType: StreamConfigType,
    parameterType: StreamParameterConfigType
): StringStreamParameterCameraConfigWrapper? {
    // The safe call skips conversion for an absent key, and that null then falls to the else
    // branch.
    val typedConfig = this[getKey(streamType, parameterType)]?.toTypedCameraConfig()
    return when (typedConfig) {
        is StringChoiceCameraConfig -> StringStreamParameterCameraConfigWrapper(
            streamType,
            parameterType,
            typedConfig
        )
        else -> null
    }
}

fun Map<String, CameraConfig>.getIntStreamParameterCameraConfigWrapper(
    streamType: StreamConfigType,
    parameterType: StreamParameterConfigType
): IntStreamParameterCameraConfigWrapper? {
    // Same lookup as the string variant, but only an IntChoiceCameraConfig is wrapped, so a string
    // choice under e.g. "streams/0/fps" returns null.
    val typedConfig = this[getKey(streamType, parameterType)]?.toTypedCameraConfig()
    return when (typedConfig) {
        is IntChoiceCameraConfig -> IntStreamParameterCameraConfigWrapper(
            streamType,
            parameterType,
            typedConfig
        )
        else -> null
    }
}
