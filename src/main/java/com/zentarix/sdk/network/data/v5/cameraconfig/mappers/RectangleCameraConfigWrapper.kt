/*
 * Wraps a RectangleCameraConfig under a key the caller chooses; both rectangle conversions return
 * their input, so the wrapper's value type is Rectangle itself.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Rectangle
import com.zentarix.sdk.network.data.v5.cameraconfig.RectangleCameraConfig

class RectangleCameraConfigWrapper(
    override val key: String,
    config: RectangleCameraConfig
) : MappingRectangleCameraConfigWrapper<Rectangle>(config) {
    override fun convertToRectangle(value: Rectangle): Rectangle {
        return value
    }

    override fun convertFromRectangle(value: Rectangle): Rectangle {
        return value
    }
}
