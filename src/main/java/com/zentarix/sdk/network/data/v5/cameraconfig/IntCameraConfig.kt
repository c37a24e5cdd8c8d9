/*
 * Typed integer camera setting with an allowed IntRange, an optional step, its sync state and the
 * "int" tag.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange

data class IntCameraConfig(
    override val value: Int,
    val range: IntRange,
    val step: Int?,
    override val state: CameraConfigState,
    override val lastKnownValue: Int?
) : TypedCameraConfig<Int> {
    companion object {
        const val TYPE = "int"
    }
}
