package com.zentarix.sdk.network.data.v5

/**
 * The timestamp form of a [RecordingSchedule]: each day is a list of points in time where a mode starts.
 */
class RecordingScheduleTimestamp(
        timezone: String?,
        defaultMode: RecordingScheduleMode?,
        mondayScheduleInterval: List<DayScheduleTimestamp>,
        tuesdayScheduleInterval: List<DayScheduleTimestamp>,
        wednesdayScheduleInterval: List<DayScheduleTimestamp>,
        thursdayScheduleInterval: List<DayScheduleTimestamp>,
        fridayScheduleInterval: List<DayScheduleTimestamp>,
        saturdayScheduleInterval: List<DayScheduleTimestamp>,
        sundayScheduleInterval: List<DayScheduleTimestamp>
) : RecordingSchedule(timezone, ScheduleDataType.TIMESTAMP, defaultMode, mondayScheduleInterval, tuesdayScheduleInterval, wednesdayScheduleInterval, thursdayScheduleInterval, fridayScheduleInterval, saturdayScheduleInterval, sundayScheduleInterval)
