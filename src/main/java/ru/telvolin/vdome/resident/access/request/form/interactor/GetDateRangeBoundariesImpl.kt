/*
 * Returns a window that starts at the fromMillis of GetTodayRange and ends one calendar year
 * later, using a default-zone Calendar.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import java.util.Calendar
import javax.inject.Inject
import ru.telvolin.vdome.resident.access.model.DateRange

class GetDateRangeBoundariesImpl @Inject constructor(
    private val getTodayRange: GetTodayRange
) : GetDateRangeBoundaries {

    override fun invoke(): DateRange {
        val now = Calendar.getInstance().let { calendar: Calendar ->
            calendar.timeInMillis = getTodayRange().fromMillis

            calendar
        }
        val minBound = now.timeInMillis
        // Mutates the same calendar, so minBound must be read first. Under lenient set(), a 29 Feb
        // 2024 start becomes 1 Mar 2025.
        val maxBound = now
            .apply { set(Calendar.YEAR, get(Calendar.YEAR) + 1) }
            .timeInMillis

        return DateRange(
            minBound,
            maxBound,
        )
    }
}
