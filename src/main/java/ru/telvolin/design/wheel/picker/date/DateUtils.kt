package ru.telvolin.design.wheel.picker.date

import java.util.Calendar

/**
 * Dates of the wheel pickers as epoch milliseconds.
 */
object DateUtils {

    /** Midnight of [day] of the zero-based [month] of [year]. */
    fun getTimeMiles(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.timeInMillis
    }

    fun getCurrentTime(): Long = System.currentTimeMillis()

    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    fun getCurrentMinute(): Int = Calendar.getInstance().get(Calendar.MINUTE)
}
