/*
 * Maps an interval's start_time and end_time JSON keys to integer properties.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class TimeInterval(
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("end_time") val endTime: Int
)
