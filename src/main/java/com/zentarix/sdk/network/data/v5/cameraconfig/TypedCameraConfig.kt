package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config.
 */
sealed interface TypedCameraConfig<out T> {

    /**
     * Current value of a given key/value pair.
     */
    val value: T

    /**
     * See [CameraConfigState] for more info.
     */
    val state: CameraConfigState

    /**
     * Last known value of a given key/value pair.
     */
    val lastKnownValue: T?
}
