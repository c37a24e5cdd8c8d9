/*
 * Maps a polygon config to its raw list of points unchanged, using a caller-supplied key. Both
 * conversions return their argument, so reads and patches pass the list through as is.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Point
import com.zentarix.sdk.network.data.v5.cameraconfig.PolygonCameraConfig

class PolygonCameraConfigWrapper(
    override val key: String,
    config: PolygonCameraConfig
) : MappingPolygonCameraConfigWrapper<List<Point>>(config) {

    override fun convertFromPoints(value: List<Point>): List<Point> = value
    override fun convertToPoints(value: List<Point>): List<Point> = value

}
