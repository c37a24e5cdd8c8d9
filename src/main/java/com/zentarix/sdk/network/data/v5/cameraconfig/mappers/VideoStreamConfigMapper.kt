/*
 * Builds mappers for the main and sub streams from the same config map; their keys differ only in
 * the index segment, 0 or 1.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class VideoStreamConfigMapper(configs: Map<String, CameraConfig>) {

    val mainStreamConfigMapper = StreamConfigMapper(configs, StreamConfigType.Main)

    val subStreamConfigMapper = StreamConfigMapper(configs, StreamConfigType.Sub)

}
