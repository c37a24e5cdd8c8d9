/*
 * Carries the calendar options and the selected range. minTime and maxTime are recomputed on every
 * read; when minDay or maxDay is -1, they fall back to the start of minYear or the end of maxYear
 * through CalendarUtils.
 */
package ru.telvolin.design.compose.model

import ru.telvolin.design.compose.CalendarUtils
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant

data class CalendarState(
    val inactiveDays: InactiveDays,
    val periodInfo: PeriodInfo,
    val selectionVariant: SelectionVariant,
    val minYear: Int,
    val maxYear: Int,
    val from: Long,
    val to: Long,
    val minDay: Long,
    val maxDay: Long
) {
    val maxTime: Long get() = if (maxDay == -1L) CalendarUtils.run { maxYear.yearEndMillis() } else maxDay
    val minTime: Long get() = if (minDay == -1L) CalendarUtils.run { minYear.yearStartMillis() } else minDay
}
