/*
 * Holds the calendar's options, year limits and selected range, and works out the effective
 * bounds: minTime and maxTime use minDay and maxDay, or CalendarUtils year start and end when
 * these are -1.
 */
package ru.telvolin.design.model

import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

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
    // -1 means no explicit bound; the year limits are used instead
    val maxTime get() = if (maxDay == -1L) CalendarUtils.run { maxYear.yearEndMillis() } else maxDay
    /**
     * A getter, so it is recomputed on every read.
     */
    val minTime get() = if (minDay == -1L) CalendarUtils.run { minYear.yearStartMillis() } else minDay
}
