/*
 * Narrows the mapping choice wrapper to Int raw choices; subclasses supply the conversion.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.IntChoiceCameraConfig

abstract class MappingIntChoiceCameraConfigWrapper<T : Any>(
    config: IntChoiceCameraConfig
) : MappingChoiceCameraConfigWrapper<Int, T>(config)
