/*
 * Holds a camera setting whose value is a single Point, carried with integer width and height, its
 * state and a nullable last known Point.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

data class PositionCameraConfig(
    override val value: Point,
    val width: Int,
    val height: Int,
    override val state: CameraConfigState,
    override val lastKnownValue: Point?,
) : TypedCameraConfig<Point> {

    companion object {
        const val TYPE = "position"
    }
}
