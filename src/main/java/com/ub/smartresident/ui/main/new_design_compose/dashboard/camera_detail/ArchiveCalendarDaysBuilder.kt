/*
 * Turns archive clips into a 30-day calendar that ends today, oldest day first. build first
 * collapses clips into the set of local dates they touch. buildFromDaysWithArchive then walks
 * every date in the window and fills in each day's labels and flags. By default only the most
 * recent 14 days are selectable; with the restriction off, only days that have archive are. Labels
 * are always formatted in Russian, whatever the device locale.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import java.util.Locale

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object ArchiveCalendarDaysBuilder {
    /**
     * Number of most recent days, today included, that are selectable while restrictSelectableDays
     * is true.
     */
    const val SELECTABLE_DAYS = 14
    /**
     * Length of the generated list, counting today.
     */
    const val MAX_DAYS_BACK = 30

    fun build(
        timeClips: List<ArchiveTimeClip>,
        zone: DateTimeZone = DateTimeZone.getDefault(),
        restrictSelectableDays: Boolean = true
    ): List<ArchiveCalendarDay> {
        val daysWithArchive = daysWithArchiveFromClips(timeClips, zone)
        return buildFromDaysWithArchive(daysWithArchive, zone, restrictSelectableDays)
    }

    fun buildFromDaysWithArchive(
        archiveDays: Set<LocalDate>,
        zone: DateTimeZone = DateTimeZone.getDefault(),
        restrictSelectableDays: Boolean = true
    ): List<ArchiveCalendarDay> {
        val today = LocalDate.now(zone)
        // Minus one because today is included: with 30 this gives 29 days ago, so the list holds
        // exactly 30 dates.
        val earliest = today.minusDays(MAX_DAYS_BACK - 1)
        val latestSelectable = today.minusDays(SELECTABLE_DAYS - 1)
        // takeIf returns null once the next date would pass today, which ends the sequence.
        val dates = generateSequence(earliest) { date ->
            date.plusDays(1).takeIf { !it.isAfter(today) }
        }.toList()

        // The month label is shown only on the first listed day of each month
        val firstDayByMonth = dates.groupBy { monthKey(it) }.mapValues { entry -> entry.value.min() }

        return dates.map { date ->
            val hasArchive = archiveDays.contains(date)
            // Example: with 14 selectable days and today on the 20th, days 7 through 20 are
            // selectable whether or not they have archive.
            val isSelectable = if (restrictSelectableDays) {
                !date.isBefore(latestSelectable) && !date.isAfter(today)
            } else {
                // In unrestricted mode, archive presence replaces the 14-day window.
                hasArchive && !date.isAfter(today)
            }
            ArchiveCalendarDay(
                date = date,
                dayStartMillis = date.toDateTimeAtStartOfDay(zone).millis,
                dayOfMonth = date.dayOfMonth,
                weekdayLabel = formatWeekdayLabel(date),
                monthLabel = formatMonthYearLabel(date),
                showMonthLabel = firstDayByMonth[monthKey(date)] == date,
                hasArchive = hasArchive,
                isToday = date == today,
                isSelectable = isSelectable
            )
        }
    }

    fun daysWithArchiveFromClips(
        clips: List<ArchiveTimeClip>,
        zone: DateTimeZone = DateTimeZone.getDefault()
    ): Set<LocalDate> {
        if (clips.isEmpty()) return emptySet()
        val result = mutableSetOf<LocalDate>()
        clips.forEach { clip ->
            var date = LocalDate(clip.startTimeSec * 1000L, zone)
            val end = LocalDate(clip.endTimeSec * 1000L, zone)
            // Marks every date from the clip's start day through its end day inclusive, so a clip
            // that crosses midnight marks both days; an end before the start marks nothing.
            while (!date.isAfter(end)) {
                result.add(date)
                date = date.plusDays(1)
            }
        }
        return result
    }

    /**
     * Year and month together keep the same month of different years apart.
     */
    private fun monthKey(date: LocalDate): Pair<Int, Int> = date.year to date.monthOfYear

    private fun formatMonthYearLabel(date: LocalDate): String =
        DateTimeFormat.forPattern("MMMyy")
            .withLocale(Locale("ru"))
            .print(date.toDateTimeAtStartOfDay())
            .trim()
            .uppercase(Locale("ru"))

    private fun formatWeekdayLabel(date: LocalDate): String =
        DateTimeFormat.forPattern("EE")
            .withLocale(Locale("ru"))
            .print(date.toDateTimeAtStartOfDay())
            .trim()
            .trimEnd('.')
            .uppercase(Locale("ru"))
}
