package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config for String type with choices.
 */
data class StringChoiceCameraConfig(
    override val value: String,
    override val options: Set<String>,
    override val state: CameraConfigState,
    override val lastKnownValue: String?
) : ChoiceCameraConfig<String> {
    companion object {
        /**
         * Tagged "choice", not "string", so option lists stay apart from free text.
         */
        const val TYPE = "choice"
    }
}
