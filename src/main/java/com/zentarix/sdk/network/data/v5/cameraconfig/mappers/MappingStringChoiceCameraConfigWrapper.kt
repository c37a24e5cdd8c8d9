/*
 * Fixes the choice wrapper's raw type to String, leaving the mapping to T for subclasses.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

abstract class MappingStringChoiceCameraConfigWrapper<T : Any>(
    config: StringChoiceCameraConfig
) : MappingChoiceCameraConfigWrapper<String, T>(config)
