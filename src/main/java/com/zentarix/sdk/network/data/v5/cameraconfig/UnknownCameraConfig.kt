package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * [TypedCameraConfig] for not supported config types
 */
data class UnknownCameraConfig(
    override val value : Any,
    val type: String,
    val range: List<Any>?,
    override val state: CameraConfigState,
    override val lastKnownValue : Any?
) : TypedCameraConfig<Any>
