/*
 * Adapts rectangle, polygon and grid camera configs to one DetectorArea-based interface keyed by
 * the config key. Each subclass wraps its shape in the matching DetectorArea type when reading and
 * unwraps it when writing, through the convert hooks of its mapping base class. createPatch
 * accepts any DetectorArea but only the subtype matching the wrapped config; anything else fails a
 * require before a patch map is built.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.GridCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PolygonCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.RectangleCameraConfig

import java.util.BitSet

sealed interface DetectorAreaCameraConfigWrapper {

    /**
     * Config key this wrapper was built for, stored as given.
     */
    val key: String

    val value: DetectorArea?

    val lastKnownValue: DetectorArea?

    val state: CameraConfigState

    /**
     * Throws IllegalArgumentException when newValue is a different shape than the wrapped config.
     */
    fun createPatch(newValue: DetectorArea): Map<String, Any?>

    class Rectangle(
        override val key: String,
        config: RectangleCameraConfig,
    ) : DetectorAreaCameraConfigWrapper,
        MappingRectangleCameraConfigWrapper<DetectorArea.Rectangle>(config) {

        override fun convertFromRectangle(
            value: com.zentarix.sdk.network.data.v5.cameraconfig.Rectangle,
        ): DetectorArea.Rectangle = DetectorArea.Rectangle(value)

        override fun createPatch(newValue: DetectorArea): Map<String, Any?> {
            // Only rectangle areas can be applied to a rectangle config
            require(newValue is DetectorArea.Rectangle) { "Invalid value $newValue" }
            // require smart-casts newValue to DetectorArea.Rectangle, so this call resolves to the
            // more specific overload taking that type rather than to this method.
            return createPatch(newValue)
        }

        override fun convertToRectangle(
            value: DetectorArea.Rectangle,
        ): com.zentarix.sdk.network.data.v5.cameraconfig.Rectangle = value.value
    }

    class Polygon(
        override val key: String,
        config: PolygonCameraConfig,
    ) : DetectorAreaCameraConfigWrapper,
        MappingPolygonCameraConfigWrapper<DetectorArea.Polygon>(config) {

        override fun convertFromPoints(value: List<Point>): DetectorArea.Polygon =
            DetectorArea.Polygon(value)

        override fun createPatch(newValue: DetectorArea): Map<String, Any?> {
            // Only polygon areas can be applied to a polygon config
            require(newValue is DetectorArea.Polygon) { "Invalid value $newValue" }
            return createPatch(newValue)
        }

        /**
         * Returns the wrapped point list itself, not a copy.
         */
        override fun convertToPoints(value: DetectorArea.Polygon): List<Point> = value.value
    }

    class Grid(
        override val key: String,
        config: GridCameraConfig,
    ) : DetectorAreaCameraConfigWrapper,
        MappingGridCameraConfigWrapper<DetectorArea.Grid>(config) {

        /**
         * Wraps the given BitSet without copying it, so it stays mutable through the returned
         * Grid.
         */
        override fun convertFromBitSet(value: BitSet): DetectorArea.Grid = DetectorArea.Grid(value)

        override fun createPatch(newValue: DetectorArea): Map<String, Any?> {
            // Only grid areas can be applied to a grid config
            require(newValue is DetectorArea.Grid) { "Invalid value $newValue" }
            return createPatch(newValue)
        }

        override fun convertToBitSet(value: DetectorArea.Grid): BitSet = value.value
    }
}
