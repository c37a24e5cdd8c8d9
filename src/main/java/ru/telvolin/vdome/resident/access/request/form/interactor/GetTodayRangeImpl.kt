/*
 * Builds today's DateRange from the current time in the default zone. The start comes from
 * toFirstMinuteOfTheDay and the end from toLastMinuteOfTheDay, both applied to one Calendar
 * instance.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import java.util.Calendar
import javax.inject.Inject
import ru.telvolin.vdome.resident.access.model.DateRange
import ru.telvolin.vdome.resident.access.request.form.ui.util.toFirstMinuteOfTheDay
import ru.telvolin.vdome.resident.access.request.form.ui.util.toLastMinuteOfTheDay

class GetTodayRangeImpl @Inject constructor() : GetTodayRange {

    /**
     * Each call reads the clock again, so the result moves to the next day after midnight.
     */
    override fun invoke(): DateRange = Calendar.getInstance().let { calendar ->
        DateRange(
            calendar.toFirstMinuteOfTheDay().timeInMillis,
            calendar.toLastMinuteOfTheDay().timeInMillis
        )
    }
}
