/*
 * Shows a calendar view set up from the fragment's arguments and passes its events on to the
 * subclass callbacks. onCreateView inflates the binding. onViewCreated then reads the option
 * ordinals, year bounds and day values from arguments. It builds one CalendarState from them and
 * wires the view's reset and selection listeners to onReset and onResult.
 */
package ru.telvolin.design.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.telvolin.design.calendar.databinding.FragmentCalendarBinding
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

/**
 * фрагмент календаря
 *
 * наследуйте класс и обрабатывайте переходы через коллбэки
 */
abstract class CalendarFragment : Fragment(), CalendarCallbacks {

    /**
     * Set in onCreateView and read from onViewCreated on; reading it earlier throws.
     */
    lateinit var binding: FragmentCalendarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enum options travel as Int ordinals and each enum's Companion.valueOf turns them back
        // below; the ordinal after ?: is used only when the fragment has no arguments.
        val inactiveDaysInt =
            arguments?.getInt(CALENDAR_INACTIVE_DAYS)
                ?: InactiveDays.NO.ordinal
        val periodInfoInt =
            arguments?.getInt(CALENDAR_PERIOD_INFO)
                ?: PeriodInfo.START_AND_END.ordinal
        val selectionVariantInt =
            arguments?.getInt(CALENDAR_SELECTION_VARIANT)
                ?: SelectionVariant.DATE.ordinal
        // Year bounds fall back to 1900 and 2100 whether the key or the whole arguments Bundle is
        // missing.
        val minYear =
            arguments?.getInt(CALENDAR_MIN_YEAR, 1900) ?: 1900
        val maxYear =
            arguments?.getInt(CALENDAR_MAX_YEAR, 2100) ?: 2100
        // These four Long values fall back to -1 in the same two cases and go to CalendarState
        // unchanged.
        val from =
            arguments?.getLong(CALENDAR_FROM, -1) ?: -1
        val to =
            arguments?.getLong(CALENDAR_TO, -1) ?: -1
        val minDay =
            arguments?.getLong(CALENDAR_MIN_DAY, -1) ?: -1
        val maxDay =
            arguments?.getLong(CALENDAR_MAX_DAY, -1) ?: -1

        binding.calendarView.setCalendarState(
            CalendarState(
                inactiveDays = InactiveDays.Companion.valueOf(inactiveDaysInt),
                periodInfo = PeriodInfo.Companion.valueOf(periodInfoInt),
                selectionVariant = SelectionVariant.Companion.valueOf(selectionVariantInt),
                minYear = minYear,
                maxYear = maxYear,
                from = from,
                to = to,
                minDay = minDay,
                maxDay = maxDay,
            )
        )
        // Both view events go straight to the subclass's callbacks.
        binding.calendarView.setResetClickListener {
            this.onReset()
        }
        binding.calendarView.setSelectionListener {
            this.onResult(it)
        }
    }
}

/**
 * File-private keys: whoever fills the arguments Bundle must use these same strings.
 */
private const val CALENDAR_FROM = "calendar_from"
private const val CALENDAR_INACTIVE_DAYS = "calendar_inactive_days"
private const val CALENDAR_MAX_DAY = "calendar_max_day"
private const val CALENDAR_MAX_YEAR = "calendar_max_year"
private const val CALENDAR_MIN_DAY = "calendar_min_day"
private const val CALENDAR_MIN_YEAR = "calendar_min_year"
private const val CALENDAR_PERIOD_INFO = "calendar_period_info"
private const val CALENDAR_SELECTION_VARIANT = "calendar_selection_variant"
private const val CALENDAR_TO = "calendar_to"
