package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * A day entry of the timestamp form: from [time] ("HH:mm:ss") on, the camera records in [mode].
 */
data class DayScheduleTimestamp(
    @SerializedName("time")
    val time: String,
    @SerializedName("mode")
    val mode: RecordingScheduleMode
) : DaySchedule
