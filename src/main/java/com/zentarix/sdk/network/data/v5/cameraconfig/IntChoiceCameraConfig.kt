/*
 * Holds an integer camera setting picked from a set of options, with its state and a nullable last
 * known value.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

data class IntChoiceCameraConfig(
    override val value: Int,
    override val options: Set<Int>,
    override val state: CameraConfigState,
    override val lastKnownValue: Int?,
) : ChoiceCameraConfig<Int> {

    companion object {
        const val TYPE = "choice"
    }
}
