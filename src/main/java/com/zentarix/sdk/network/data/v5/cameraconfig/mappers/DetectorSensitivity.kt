/*
 * Represents detector sensitivity as either a named level or a plain integer.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import kotlin.jvm.JvmInline

sealed interface DetectorSensitivity {

    enum class Choice(val value: String) : DetectorSensitivity {
        LOW("Low"),
        MEDIUM("Medium"),
        HIGH("High");

        companion object {
            /**
             * Upper-cases first, so "Medium" maps to MEDIUM; unknown names throw.
             */
            fun fromString(value: String): Choice = valueOf(value.uppercase())
        }
    }

    @JvmInline
    value class Int(val value: kotlin.Int) : DetectorSensitivity
}
