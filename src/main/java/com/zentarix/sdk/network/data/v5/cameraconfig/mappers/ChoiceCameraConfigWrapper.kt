/*
 * Adds the set of values the config allows.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

interface ChoiceCameraConfigWrapper<T> : CameraConfigWrapper<T> {
    val options: Set<T>
}
