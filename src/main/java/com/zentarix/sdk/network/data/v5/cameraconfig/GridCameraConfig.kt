/*
 * Typed grid camera setting: a BitSet of cells plus the grid's width and height, tagged "grid".
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import java.util.BitSet

data class GridCameraConfig(

    override val value: BitSet,

    val width: Int,

    val height: Int,

    override val state: CameraConfigState,

    override val lastKnownValue: BitSet?

) : TypedCameraConfig<BitSet> {
    companion object {
        const val TYPE = "grid"
    }
}
