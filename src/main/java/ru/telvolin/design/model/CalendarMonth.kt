/*
 * Builds one month's day grid as rows of seven cells, each a local-midnight timestamp or -1 for an
 * empty cell. The init block fills days once: leading blanks first, then one timestamp per day;
 * weeks lazily chunks that list and pads the last row.
 */
package ru.telvolin.design.model

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Locale

private const val DAYS_IN_WEEK = 7

internal data class CalendarMonth(
    val year: Int,
    val monthNumber: Int,
    val count: Int,
    val firstDay: DayOfWeek
) {

    private val days: List<Long>

    init {
        val days = mutableListOf<Long>()
        // -1 marks an empty cell before the first day of the month
        for (day in 1..firstDay.ordinal) {
            days.add(-1L)
        }
        // Calendar MONTH is zero-based, so monthNumber 0 is January; zeroing the time fields makes
        // each stored value midnight.
        val calendar = Calendar.getInstance(Locale.getDefault()).apply {
            set(YEAR, year)
            set(MONTH, monthNumber)
            set(DAY_OF_MONTH, 1)
            set(HOUR_OF_DAY, 0)
            set(MINUTE, 0)
            set(SECOND, 0)
            set(MILLISECOND, 0)
        }
        for (day in 1..count) {
            calendar.set(DAY_OF_MONTH, day)
            days.add(calendar.timeInMillis)
        }
        this.days = days.toList()
    }

    val weeks: Lazy<List<List<Long>>> = lazy {
        // Example: 3 blanks plus 31 days give 34 cells, chunked as 7,7,7,7,6; the last row gets
        // one -1.
        days.chunked(DAYS_IN_WEEK).map { it.completeWeek() }
    }

    // Pads an incomplete week with empty cells (-1)
    private fun List<Long>.completeWeek() = if (size == DAYS_IN_WEEK) this else this + List(DAYS_IN_WEEK - size) { -1L }

    /**
     * Only the date is set on a current-time Calendar, so the time of day comes from now rather
     * than midnight.
     */
    fun lastDayMillis() = Calendar.getInstance().run {
        set(year, monthNumber, count)
        this.timeInMillis
    }

    fun firstDayMillis() = Calendar.getInstance().run {
        set(year, monthNumber, 1)
        this.timeInMillis
    }
}
