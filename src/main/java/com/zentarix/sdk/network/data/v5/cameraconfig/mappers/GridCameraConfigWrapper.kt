/*
 * Exposes a grid camera config as a plain BitSet: both conversions return their argument
 * unchanged, passing values straight through.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.GridCameraConfig
import java.util.BitSet

class GridCameraConfigWrapper(
    override val key: String,
    config: GridCameraConfig
) : MappingGridCameraConfigWrapper<BitSet>(config) {

    override fun convertToBitSet(value: BitSet): BitSet = value

    override fun convertFromBitSet(value: BitSet): BitSet = value
}
