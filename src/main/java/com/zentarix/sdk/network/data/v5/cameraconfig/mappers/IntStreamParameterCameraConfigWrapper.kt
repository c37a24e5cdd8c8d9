/*
 * Passes a stream type, parameter type and int choice config to the stream parameter base, with
 * Int values.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.IntChoiceCameraConfig

class IntStreamParameterCameraConfigWrapper(
    streamType: StreamConfigType,
    parameterType: StreamParameterConfigType,
    config: IntChoiceCameraConfig
) : StreamParameterCameraConfigWrapper<Int>(streamType, parameterType, config)
