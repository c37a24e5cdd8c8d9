/*
 * Base for choice wrappers of a single stream parameter. The key is rebuilt from streamType and
 * parameterType on every read rather than stored, e.g. Sub with Fps gives "streams/1/fps". Chosen
 * values pass through unchanged.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.ChoiceCameraConfig

sealed class StreamParameterCameraConfigWrapper<T : Any>(
    val streamType: StreamConfigType,
    val parameterType: StreamParameterConfigType,
    config: ChoiceCameraConfig<T>
) : MappingChoiceCameraConfigWrapper<T, T>(config) {
    override val key: String
        get() = getKey(streamType, parameterType)

    override fun convertFromChoice(value: T): T {
        return value
    }

}
