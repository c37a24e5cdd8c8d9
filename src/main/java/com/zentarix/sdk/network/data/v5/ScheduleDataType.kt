/*
 * The two schedule data types. Each wire string serves both Gson's @SerializedName and fromString,
 * and any other string throws a RuntimeException.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ScheduleDataType(val mode: String) {
    @SerializedName("interval")
    INTERVAL("interval"),
    @SerializedName("timestamp")
    TIMESTAMP("timestamp");

    companion object {
        fun fromString(value: String): ScheduleDataType = when (value) {
            INTERVAL.mode -> INTERVAL
            TIMESTAMP.mode -> TIMESTAMP
            else -> throw RuntimeException("unknown type $value")

        }
    }

}
