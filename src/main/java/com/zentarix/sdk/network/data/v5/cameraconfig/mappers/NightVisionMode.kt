/*
 * Night vision modes. fromString upper-cases its input and throws IllegalArgumentException for
 * unknown names.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

enum class NightVisionMode(val value: String) {
    ON("on"), OFF("off"), AUTO("auto");

    companion object {
        fun fromString(value: String): NightVisionMode = valueOf(value.uppercase())
    }
}
