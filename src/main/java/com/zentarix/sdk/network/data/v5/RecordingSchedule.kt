package com.zentarix.sdk.network.data.v5

/**
 * A camera's recording schedule: a [Schedule] with the mode used outside the day entries.
 */
open class RecordingSchedule(
        timezone: String?,
        dataType: ScheduleDataType?,
        val defaultMode: RecordingScheduleMode?,
        mondaySchedule: List<DaySchedule>?,
        tuesdaySchedule: List<DaySchedule>?,
        wednesdaySchedule: List<DaySchedule>?,
        thursdaySchedule: List<DaySchedule>?,
        fridaySchedule: List<DaySchedule>?,
        saturdaySchedule: List<DaySchedule>?,
        sundaySchedule: List<DaySchedule>?
) : Schedule(timezone, dataType, mondaySchedule, tuesdaySchedule, wednesdaySchedule, thursdaySchedule, fridaySchedule, saturdaySchedule, sundaySchedule) {

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        return defaultMode == (other as RecordingSchedule).defaultMode
    }

    override fun hashCode(): Int = 31 * super.hashCode() + (defaultMode?.hashCode() ?: 0)
}
