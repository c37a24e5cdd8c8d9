/*
 * Holds a typed boolean camera setting with its sync state, previous value and "bool" type tag.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

data class BooleanCameraConfig(

    override val value: Boolean,
    override val state: CameraConfigState,
    override val lastKnownValue: Boolean?

) : TypedCameraConfig<Boolean> {
    companion object {
        const val TYPE = "bool"
    }
}
