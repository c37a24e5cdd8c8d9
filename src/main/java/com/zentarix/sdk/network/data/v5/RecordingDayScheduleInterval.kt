package com.zentarix.sdk.network.data.v5

/**
 * A day entry of the interval form: from [startTime] to [endTime] ("HH:mm:ss") the camera records in the wrapped mode.
 */
data class RecordingDayScheduleInterval(
    val startTime: String,
    val endTime: String,
    val mode: IntervalScheduleValueWrapper
) : DaySchedule
