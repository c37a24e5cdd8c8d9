/*
 * Stream parameters; the path is the key's last segment, e.g. "bitrate".
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

enum class StreamParameterConfigType(internal val path: String) {
    Bitrate("bitrate"),
    Fps("fps"),
    Resolution("resolution")
}
