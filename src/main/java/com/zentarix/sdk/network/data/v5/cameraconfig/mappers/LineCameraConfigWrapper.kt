/*
 * Exposes a line camera config as a plain Line; identity conversions leave the base class's
 * coordinate range checks as the only rule.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Line
import com.zentarix.sdk.network.data.v5.cameraconfig.LineCameraConfig

class LineCameraConfigWrapper(
    override val key: String,
    config: LineCameraConfig
) : MappingLineCameraConfigWrapper<Line>(config) {

    override fun convertToLine(value: Line): Line = value

    override fun convertFromLine(value: Line): Line = value
}
