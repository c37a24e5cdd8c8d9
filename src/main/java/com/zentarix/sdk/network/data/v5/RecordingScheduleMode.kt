/*
 * The recording modes a schedule can use. Each constant uses the same wire string for its Gson
 * @SerializedName and its mode field, so Gson and fromString accept the same text.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class RecordingScheduleMode(val mode: String) {
    @SerializedName("off")
    OFF("off"),
    @SerializedName("detection")
    DETECTION("detection"),
    @SerializedName("continuous")
    CONTINUOUS("continuous"),
    @SerializedName("manual_only")
    MANUAL_ONLY("manual_only");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Detection" or "" throws a RuntimeException.
         */
        fun fromString(value: String): RecordingScheduleMode = when (value) {
            DETECTION.mode -> DETECTION
            MANUAL_ONLY.mode -> MANUAL_ONLY
            OFF.mode -> OFF
            CONTINUOUS.mode -> CONTINUOUS
            else -> throw RuntimeException("unknown type $value")
        }
    }
}
