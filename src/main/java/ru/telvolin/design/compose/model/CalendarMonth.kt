/*
 * Lays out one month as day timestamps in seven-cell week rows. Placeholders of -1 fill the
 * weekdays before the first day and after the last, and the real cells hold the local-midnight
 * millis of each of the count days.
 */
package ru.telvolin.design.compose.model

import java.util.Calendar
import java.util.Locale

internal data class CalendarMonth(
    val year: Int,
    val monthNumber: Int,
    val count: Int,
    val firstDay: DayOfWeek
) {
    private val days = buildList {
        // With firstDay WEDNESDAY (ordinal 2) and count 30, this gives 2 placeholders and then 30
        // timestamps, 32 cells in all.
        repeat(firstDay.ordinal) { add(-1L) }
        Calendar.getInstance(Locale.getDefault()).run {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthNumber)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            repeat(count) { dayNumber ->
                set(Calendar.DAY_OF_MONTH, dayNumber + 1)
                add(timeInMillis)
            }
        }
    }
    val weeks = lazy {
        days.chunked(DAYS_IN_WEEK).map { completeWeek(it) }
    }

    /**
     * Those 32 cells chunk into rows of 7, 7, 7, 7 and 4, and only the short last row gets 3
     * padding cells.
     */
    private fun completeWeek(week: List<Long>): List<Long> {
        val daysToAdd = DAYS_IN_WEEK - week.size

        if (daysToAdd == 0) return week

        return week.toMutableList().apply {
            repeat(daysToAdd) { add(-1L) }
        }
    }

    /**
     * Time-of-day fields are not reset here or in firstDayMillis, so both results keep the current
     * clock time.
     */
    fun lastDayMillis(): Long = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, monthNumber)
        set(Calendar.DAY_OF_MONTH, count)
    }.timeInMillis

    fun firstDayMillis(): Long = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, monthNumber)
        set(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis
}

private const val DAYS_IN_WEEK = 7
