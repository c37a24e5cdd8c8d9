package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config.
 */
@Deprecated("Use ChoiceCameraConfig instead")
data class RangeConfig<T>(

    /**
     * Current value of a given key/value pair.
     */
    val value: T,

    /**
     * Last known value of a given key/value pair.
     */
    val lastKnownValue: T,

    /**
     * List of available options.
     */
    val range: List<T>,

    /**
     * See [CameraConfigState] for more info.
     */
    val state: CameraConfigState,
)
