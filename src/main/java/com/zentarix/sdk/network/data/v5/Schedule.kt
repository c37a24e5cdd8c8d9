/*
 * A base weekly schedule: a timezone, a data type tag and seven nullable per-day lists of
 * DaySchedule. The lists are open so subclasses can narrow their element type. The class also
 * turns "HH:mm:ss" strings into milliseconds and gives value equality and hashing over every
 * field.
 */
package com.zentarix.sdk.network.data.v5

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

open class Schedule(
        val timezone: String?,
        val dataType: ScheduleDataType?,
        open val mondaySchedule: List<DaySchedule>?,
        open val tuesdaySchedule: List<DaySchedule>?,
        open val wednesdaySchedule: List<DaySchedule>?,
        open val thursdaySchedule: List<DaySchedule>?,
        open val fridaySchedule: List<DaySchedule>?,
        open val saturdaySchedule: List<DaySchedule>?,
        open val sundaySchedule: List<DaySchedule>?
) {

    /**
     * The time is parsed on the epoch day, in the formatter's time zone. The Locale argument only
     * sets the formatter's locale, not its zone. For example, with a UTC zone "01:30:00" gives
     * 5,400,000.
     */
    @Throws(ParseException::class)
    fun getMillisFromDayScheduleTimeStamp(timeString: String, cameraTimeZone: Locale = Locale.getDefault(),
                                          dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", cameraTimeZone)): Long {

        var s = timeString

        // This resets the pattern even when the caller passes its own formatter.
        dateFormat.applyPattern("HH:mm:ss")

        // This throws ParseException if the text does not start with a valid time. Text after a
        // match is ignored.
        val parsed = dateFormat.parse(s)

        return parsed!!.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps subclasses from equaling a base Schedule.
        if (javaClass != other?.javaClass) return false

        other as Schedule

        if (timezone != other.timezone) return false
        if (dataType != other.dataType) return false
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
        // Every field is folded in with a factor of 31, with null counted as 0, to match equals.
        var result = timezone?.hashCode() ?: 0
        result = 31 * result + (dataType?.hashCode() ?: 0)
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
