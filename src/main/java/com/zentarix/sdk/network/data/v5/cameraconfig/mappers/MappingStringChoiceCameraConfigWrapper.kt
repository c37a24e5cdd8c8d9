package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

/**
 * Fixes the raw choice type to String; subclasses map options to T.
 */
internal abstract class MappingStringChoiceCameraConfigWrapper<T>(
    config: StringChoiceCameraConfig
) : MappingChoiceCameraConfigWrapper<String, T>(config)
