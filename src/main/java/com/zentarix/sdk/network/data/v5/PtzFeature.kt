/*
 * PTZ features mapped to and from their raw strings.
 */
package com.zentarix.sdk.network.data.v5

enum class PtzFeature(val value: String) {
    HOME("ptz_home"),
    PAN("ptz_pan"),
    RELATIVE_ZOOM("ptz_rzoom"),
    TILT("ptz_tilt"),
    CENTER("ptz_center")
    ;

    companion object {

        private val valueMap = values().associateBy { it.value }

        /**
         * Unknown strings throw IllegalArgumentException instead of returning null.
         */
        fun fromRaw(raw: String): PtzFeature = requireNotNull(valueMap[raw]) { "Unsupported ptz feature $raw" }
    }
}
