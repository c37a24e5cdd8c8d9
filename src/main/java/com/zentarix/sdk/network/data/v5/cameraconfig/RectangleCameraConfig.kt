package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config for rectangle type.
 */
data class RectangleCameraConfig(
    override val value: Rectangle,
    val xRange: IntRange,
    val yRange: IntRange,
    override val state: CameraConfigState,
    override val lastKnownValue: Rectangle?
) : TypedCameraConfig<Rectangle> {
    companion object {
        /**
         * Compile-time constant, so it can appear in annotations and when branches for this config
         * kind.
         */
        const val TYPE = "rectangle"
    }
}
