/*
 * Shows a calendar picker that reports a chosen range through a callback and then closes its modal
 * page. newInstance stores the calendar state in the fragment arguments under the companion's
 * keys. Enum fields are saved as ordinals, and the years, range ends and day limits are saved as
 * ints and longs.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events

import android.os.Bundle
import android.view.View

import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.screen.CalendarFragment

class GranatCalendarFragment(
    val callback: (min: Long, max: Long) -> Unit
) : CalendarFragment() {

    /**
     * No-argument constructor with a callback that ignores the range. A fragment the system
     * recreates through this constructor keeps its arguments but not the callback passed to
     * newInstance.
     */
    constructor() : this({ _, _ -> })

    /**
     * The callback runs only when both ends of the range are non-null. If either end is missing,
     * nothing is reported, but the page is still dismissed.
     */
    override fun onResult(calendarResult: CalendarResult) {
        calendarResult.from?.let { min ->
            calendarResult.to?.let { max -> callback.invoke(min, max) }
        }

        dismissMTSModalPage()
    }

    /**
     * Resetting the selection sends nothing to the callback.
     */
    override fun onReset() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val CALENDAR_FROM = "calendar_from"
        private const val CALENDAR_TO = "calendar_to"
        private const val CALENDAR_MAX_YEAR = "calendar_max_year"
        private const val CALENDAR_MIN_YEAR = "calendar_min_year"
        private const val CALENDAR_MAX_DAY = "calendar_max_day"
        private const val CALENDAR_MIN_DAY = "calendar_min_day"
        private const val CALENDAR_SELECTION_VARIANT = "calendar_selection_variant"
        private const val CALENDAR_PERIOD_INFO = "calendar_period_info"
        private const val CALENDAR_INACTIVE_DAYS = "calendar_inactive_days"


        fun newInstance(
            calendarState: CalendarState,
            callback: (min: Long, max: Long) -> Unit
        ): GranatCalendarFragment {
            val bundle = Bundle()
            // Enums are stored by ordinal, so reordering those enum constants changes what these
            // saved values mean.
            bundle.putInt(CALENDAR_INACTIVE_DAYS, calendarState.inactiveDays.ordinal)
            bundle.putInt(CALENDAR_PERIOD_INFO, calendarState.periodInfo.ordinal)
            bundle.putInt(CALENDAR_SELECTION_VARIANT, calendarState.selectionVariant.ordinal)
            bundle.putInt(CALENDAR_MIN_YEAR, calendarState.minYear)
            bundle.putInt(CALENDAR_MAX_YEAR, calendarState.maxYear)
            bundle.putLong(CALENDAR_FROM, calendarState.from)
            bundle.putLong(CALENDAR_TO, calendarState.to)
            bundle.putLong(CALENDAR_MIN_DAY, calendarState.minDay)
            bundle.putLong(CALENDAR_MAX_DAY, calendarState.maxDay)
            val fragment = GranatCalendarFragment(callback)
            fragment.arguments = bundle
            return fragment
        }
    }


}
