/*
 * Hosts the calendar view in a fragment. onCreateView inflates the binding, then onViewCreated
 * reads the arguments Bundle into a CalendarState, applies it to the view and forwards the view's
 * reset and selection events to the CalendarCallbacks methods, which subclasses must implement.
 * The Bundle keys are the constants in CalendarComposeFragmentKt.
 */
package ru.telvolin.design.compose.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.telvolin.design.compose.calendar.databinding.FragmentCalendarComposeBinding
import ru.telvolin.design.compose.model.CalendarState
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant

abstract class CalendarComposeFragment : Fragment(), CalendarCallbacks {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCalendarComposeBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCalendarComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key or null arguments gives 0, the first constant. Out-of-range Ints also fall
        // back: for inactive days, 2 gives PAST and 7 gives NO.
        val inactiveDays = InactiveDays.valueOf(arguments?.getInt(CALENDAR_INACTIVE_DAYS) ?: 0)
        val periodInfo = PeriodInfo.valueOf(arguments?.getInt(CALENDAR_PERIOD_INFO) ?: 0)
        val selectionVariant = SelectionVariant.valueOf(arguments?.getInt(CALENDAR_SELECTION_VARIANT) ?: 0)
        // Year bounds default to 1900 and 2100, whether the key is absent or arguments is null.
        val minYear = arguments?.getInt(CALENDAR_MIN_YEAR, 1900) ?: 1900
        val maxYear = arguments?.getInt(CALENDAR_MAX_YEAR, 2100) ?: 2100

        // These Longs default to -1L under the same two conditions and reach the view unchanged.
        val from = arguments?.getLong(CALENDAR_FROM, -1L) ?: -1L
        val to = arguments?.getLong(CALENDAR_TO, -1L) ?: -1L
        val minDate = arguments?.getLong(CALENDAR_MIN_DAY, -1L) ?: -1L
        val maxDate = arguments?.getLong(CALENDAR_MAX_DAY, -1L) ?: -1L

        binding.calendarView.setCalendarState(
                CalendarState(
                        inactiveDays,
                        periodInfo,
                        selectionVariant,
                        minYear,
                        maxYear,
                        from,
                        to,
                        minDate,
                        maxDate
                )
        )

        binding.calendarView.setResetClickListener {
            onReset()
        }

        binding.calendarView.setSelectionListener {
            onResult(it)
        }
    }
}
