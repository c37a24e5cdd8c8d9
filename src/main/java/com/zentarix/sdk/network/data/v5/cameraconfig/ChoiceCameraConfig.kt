/*
 * Typed camera setting restricted to a set of options, tagged "choice".
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

interface ChoiceCameraConfig<T : Any> : TypedCameraConfig<T> {
    val options: Set<T>

    companion object {
        const val TYPE = "choice"
    }
}
