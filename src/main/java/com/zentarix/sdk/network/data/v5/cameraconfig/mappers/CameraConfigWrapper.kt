/*
 * Typed view of one keyed camera config, which also builds the patch map for a new value.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

interface CameraConfigWrapper<T> {
    val key: String
    val state: CameraConfigState
    val value: T
    val lastKnownValue: T?
    fun createPatch(newValue: T): Map<String, Any?>
}
