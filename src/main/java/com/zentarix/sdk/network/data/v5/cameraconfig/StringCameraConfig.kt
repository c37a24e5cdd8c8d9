package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config for string type.
 */
data class StringCameraConfig(
    override val value: String,
    val lengthRange: IntRange?,
    override val state: CameraConfigState,
    override val lastKnownValue: String?
) : TypedCameraConfig<String> {
    companion object {
        /**
         * Differs from the choice config's tag, though both hold String values.
         */
        const val TYPE = "string"
    }
}
