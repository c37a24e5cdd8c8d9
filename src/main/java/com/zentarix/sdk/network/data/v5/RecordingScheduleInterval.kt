/*
 * A recording schedule whose data type is always INTERVAL, holding one nullable list of
 * RecordingDayScheduleInterval per weekday. The timezone, the default mode and the same seven
 * lists are passed up to RecordingSchedule. Equality and hashing first defer to the parent and
 * then cover the seven overridden lists, so two equal objects also get equal hashes.
 */
package com.zentarix.sdk.network.data.v5

class RecordingScheduleInterval (
        timezone: String?,
        defaultMode: RecordingScheduleMode?,
        override val mondaySchedule: List<RecordingDayScheduleInterval>?,
        override val tuesdaySchedule: List<RecordingDayScheduleInterval>?,
        override val wednesdaySchedule: List<RecordingDayScheduleInterval>?,
        override val thursdaySchedule: List<RecordingDayScheduleInterval>?,
        override val fridaySchedule: List<RecordingDayScheduleInterval>?,
        override val saturdaySchedule: List<RecordingDayScheduleInterval>?,
        override val sundaySchedule: List<RecordingDayScheduleInterval>?
) : RecordingSchedule(timezone, ScheduleDataType.INTERVAL, defaultMode, mondaySchedule, tuesdaySchedule, wednesdaySchedule, thursdaySchedule, fridaySchedule, saturdaySchedule, sundaySchedule) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means this never equals a parent-class schedule or another
        // subclass, even when every field matches.
        if (javaClass != other?.javaClass) return false
        // The parent's equals runs first, so its fields such as timezone and mode also decide
        // equality.
        if (!super.equals(other)) return false

        // The cast cannot fail here because the class check above already passed.
        other as RecordingScheduleInterval

        if (mondaySchedule != other.mondaySchedule) return false
        if (tuesdaySchedule != other.tuesdaySchedule) return false
        if (wednesdaySchedule != other.wednesdaySchedule) return false
        if (thursdaySchedule != other.thursdaySchedule) return false
        if (fridaySchedule != other.fridaySchedule) return false
        if (saturdaySchedule != other.saturdaySchedule) return false
        if (sundaySchedule != other.sundaySchedule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null list adds 0. Multiplying by 31 at each step makes the position count, so swapping
        // two different day lists usually changes the hash.
        result = 31 * result + (mondaySchedule?.hashCode() ?: 0)
        result = 31 * result + (tuesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (wednesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (thursdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (fridaySchedule?.hashCode() ?: 0)
        result = 31 * result + (saturdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (sundaySchedule?.hashCode() ?: 0)
        return result
    }
}
