/*
 * String-valued stream parameter wrapper; it has no body, fixes the type argument to String and
 * hands everything to the shared stream parameter base.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

class StringStreamParameterCameraConfigWrapper(
    streamType: StreamConfigType,
    parameterType: StreamParameterConfigType,
    config: StringChoiceCameraConfig
) : StreamParameterCameraConfigWrapper<String>(streamType, parameterType, config)
