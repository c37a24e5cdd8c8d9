/*
 * Shows a calendar dialog for picking one day or, in range mode, a start and an end day, and hands
 * them back as epoch milliseconds through a callback. newInstance stores the callback, the first
 * dates and an optional earliest allowed day in fields. onViewCreated then wires the day and month
 * binders, the weekday labels, the shown month span and the summary texts. Each tap on a day
 * updates startSelectedDate and endSelectedDate, and then the whole calendar is rebound, so
 * getDayColor and setDayBackground redraw from those fields. Save turns the start into local
 * midnight and the end into the last millisecond of its day.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.ub.smartresident.R
import com.ub.smartresident.utils.getLocalizedDateMonthWithDot
import com.ub.smartresident.utils.getLocalizedFullDateMonthWithDot
import com.ub.smartresident.utils.getLocalizedFullDateWithoutDay
import org.joda.time.DateTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

class CustomDatePickerDialog : DialogFragment() {
    private var startSelectedDate: LocalDate? = null
    private var endSelectedDate: LocalDate? = null
    /**
     * Earliest day that can be picked; when null, no lower bound applies.
     */
    private var startDateCheck: LocalDate? = null
    private var callback: ((Long?, Long?) -> Unit)? = null
    private var isRangePicker = false
    /**
     * Captured once when the dialog is created, so "today" does not move forward if the dialog
     * stays open past midnight.
     */
    private var today = LocalDate.now()
    private lateinit var datePicker: CalendarView

    companion object {
        fun newInstance(
            startDate: Long?,
            endDate: Long?,
            callback: (Long?, Long?) -> Unit,
            canPickRange: Boolean = false,
            startDateCanCheck: Long? = null
        ): CustomDatePickerDialog {
            return CustomDatePickerDialog().apply {
                // The values go straight into fields, not into fragment arguments, which is why a
                // recreated instance arrives with a null callback.
                init(startDate, endDate, callback, canPickRange, startDateCanCheck)
            }
        }
    }

    private fun init(
        startDate: Long?,
        endDate: Long?,
        callback: ((Long?, Long?) -> Unit)?,
        canPickRange: Boolean,
        startDateCanCheck: Long? = null
    ) {
        this.callback = callback
        this.startSelectedDate = startDate?.millisToLocalDate()
        this.endSelectedDate = endDate?.millisToLocalDate()
        this.startDateCheck = startDateCanCheck?.millisToLocalDate()
        this.isRangePicker = canPickRange
    }

    /**
     * Reads the millis in the device's default zone, so a value near midnight UTC can map to a
     * different calendar day than in UTC.
     */
    private fun Long.millisToLocalDate() =
        Instant
            .ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, which makes the dialog full width while its height
        // follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must come before the dialog sets its content from the returned view, which
        // DialogFragment does after onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return LayoutInflater.from(activity).inflate(R.layout.dialog_date_range_picker, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the fragment manager after a turn or a restore, the dialog has lost the
        // caller's callback and its dates, so it closes instead of offering a Save that saves nothing.
        if (callback == null) {
            dismiss()
            return
        }

        datePicker = view.findViewById(R.id.cv_date_range_picker_date_picker)
        setDayBinder()
        setMonthBinder()
        setDaysOfWeek()
        setupDatePicker()
        setPickedRangeViews()

        view.findViewById<TextView>(R.id.tv_date_range_picker_cancel)?.setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_date_range_picker_save)?.apply {
            text =
                if (isRangePicker) getString(R.string.date_range_picker_pick_dates)
                else getString(R.string.date_range_picker_pick_date)

            setOnClickListener {
                // Worked case: start 3 March and end 10 March give local midnight of 3 March and
                // 23:59:59.999 on 10 March. With no end, the end falls back to the start's day.
                // With neither, it falls back to the current day, while the first argument stays
                // null.
                callback?.invoke(
                    startSelectedDate?.let { localDateToMillis(it) },
                    DateTime(localDateToMillis(endSelectedDate ?: startSelectedDate ?: LocalDate.now()))
                        .withTime(23, 59, 59, 999).millis
                )
                dismiss()
            }
        }
    }

    private fun setDayBinder() {
        datePicker.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View): DayViewContainer = DayViewContainer(view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stores the day so the click listener in DayViewContainer knows which date the
                // cell shows. Containers are reused, so this must happen on every bind.
                container.day = day
                container.textView.let { tvDate ->
                    tvDate.text = day.date.dayOfMonth.toString()
                    // Clears any selection background left from the cell's previous day before a
                    // new one may be set.
                    tvDate.background = null
                    context?.let {
                        tvDate.setTextColor(ContextCompat.getColor(it, getDayColor(day)))
                        // Days from the neighbouring months get no selection shape; their text is
                        // already transparent.
                        if (day.owner == DayOwner.THIS_MONTH) setDayBackground(day, tvDate)
                    }
                }
            }
        }
    }

    @ColorRes
    private fun getDayColor(day: CalendarDay): Int {
        val pickedDate = day.date
        val start = startSelectedDate
        val end = endSelectedDate
        val startCheck = startDateCheck
        // The day is in the selection when it equals the start while no end is set, or when it
        // falls between start and end inclusive.
        val inday = if (start != null) {
            if (end == null) start == pickedDate else (pickedDate >= start && pickedDate <= end)
        } else {
            false
        }
        return when {
            // The order matters: blocked days are greyed even when they lie inside the selection,
            // and the selection's white wins over today's red.
            day.owner != DayOwner.THIS_MONTH -> R.color.transparent
            //check min date range
            (start != null && isRangePicker && pickedDate.isAfter(start.plusMonths(1L))) ||
                    //check now
                    pickedDate.isAfter(today) ||
                    //check min date
                    (if (startCheck != null) pickedDate.isBefore(startCheck) else pickedDate.isAfter(today)) ->
                R.color.grayChateau

            inday -> R.color.white
            pickedDate == today -> R.color.redMTS
            else -> R.color.deepBlue
        }
    }

    private fun setDayBackground(day: CalendarDay, tvDate: TextView) {
        val pickedDate = day.date
        val start = startSelectedDate
        val end = endSelectedDate
        when {
            // Each branch picks a shape by the day's place in the selection. A range edge that
            // meets a month edge turns into a full single shape, so no half-connected bar is drawn
            // across months.
            start == pickedDate && end == null ->
                tvDate.setBackgroundResource(R.drawable.calendar_single_selected_bg)

            pickedDate == start ->
                tvDate.setBackgroundResource(
                    if (pickedDate.dayOfMonth == pickedDate.lengthOfMonth()) R.drawable.calendar_single_selected_bg
                    else R.drawable.calendar_start_selected_bg
                )

            // Inner days that start or end a calendar month get rounded ends, because each month
            // is drawn as its own grid.
            start != null && end != null && pickedDate > start && pickedDate < end ->
                tvDate.setBackgroundResource(
                    when (pickedDate.dayOfMonth) {
                        1 -> R.drawable.calendar_middle_start_selected_bg
                        pickedDate.lengthOfMonth() -> R.drawable.calendar_middle_end_selected_bg
                        else -> R.drawable.calendar_middle_selected_bg
                    }
                )

            pickedDate == end ->
                tvDate.setBackgroundResource(
                    if (pickedDate.dayOfMonth == 1) R.drawable.calendar_single_selected_bg
                    else R.drawable.calendar_end_selected_bg
                )

            else -> return
        }
    }

    private fun setMonthBinder() {
        datePicker.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                container.textView.text =
                    getLocalizedFullDateWithoutDay(DateTime.now().withMonthOfYear(month.month).withYear(month.year).millis)
            }
        }
    }

    private fun setupDatePicker() {
        val currentMonth = YearMonth.now()
        // Lets the user scroll 100 months back and 100 months forward from the current month.
        val minMonth = currentMonth.minusMonths(100)
        val maxMonth = currentMonth.plusMonths(100)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        datePicker.setup(minMonth, maxMonth, firstDayOfWeek)
        // Opens on the month of the end date if there is one, else the start date, else the
        // current month.
        datePicker.scrollToMonth(endSelectedDate?.yearMonth ?: startSelectedDate?.yearMonth ?: currentMonth)
    }

    private fun setDaysOfWeek() {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values().let { days ->
            days.drop(firstDayOfWeek.ordinal) + days.take(firstDayOfWeek.ordinal)
        }
        // Labels start from the locale's first day of week by child index. The row must hold at
        // most seven children, and all of them must be TextViews.
        view?.findViewById<ViewGroup>(R.id.ll_date_range_picker_days_of_week)?.children?.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                .capitalize()
        }
    }

    private fun setPickedRangeViews() {
        val startDate = startSelectedDate
        val endDate = endSelectedDate
        view?.findViewById<TextView>(R.id.tv_date_range_picker_start_date)?.let {
            // In range mode the start text sits right-aligned next to the dash; when it is shown
            // alone it is centred.
            it.gravity = if (isRangePicker) Gravity.END else Gravity.CENTER
            setPickedRangeViewData(
                view = it,
                date = startSelectedDate,
                stub = R.string.date_range_picker_stub_start_date,
                shouldShowYear = startDate != null && endDate != null && startDate.year != endDate.year
            )
        }

        view?.findViewById<TextView>(R.id.tv_date_range_picker_dash)?.isVisible = isRangePicker

        view?.findViewById<TextView>(R.id.tv_date_range_picker_end_date)?.let {
            // In single-day mode the end text is neither filled nor shown.
            if (isRangePicker) setPickedRangeViewData(
                view = it,
                date = endSelectedDate,
                stub = R.string.date_range_picker_stub_end_date,
                shouldShowYear = startDate != null && endDate != null && startDate.year != endDate.year
            )
            it.isVisible = isRangePicker
        }
    }

    private fun setPickedRangeViewData(
        view: TextView?,
        date: LocalDate?,
        @StringRes stub: Int,
        shouldShowYear: Boolean
    ) {
        // A set date is shown in deepBlue in the short or full format. A missing date shows the
        // stub text in grayHeather as a placeholder.
        view?.apply {
            (date?.let {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.deepBlue))
                (if (shouldShowYear) getLocalizedFullDateMonthWithDot(localDateToMillis(it))
                else getLocalizedDateMonthWithDot(localDateToMillis(it)))
            } ?: run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grayHeather))
                getString(stub)
            }).also { text = it }
        }
    }

    private fun localDateToMillis(localDate: LocalDate): Long {
        // Gives local midnight in the device's default zone, the inverse of millisToLocalDate for
        // a whole day.
        return ZonedDateTime.of(localDate.atStartOfDay(), ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    inner class DayViewContainer(view: View) : ViewContainer(view) {
        /**
         * Set by the day binder before the cell is shown, so it is initialised by the time a tap
         * arrives.
         */
        lateinit var day: CalendarDay
        val textView: TextView = view.findViewById(R.id.calendarDayText)

        init {
            view.setOnClickListener {
                val inThisMonth = day.owner == DayOwner.THIS_MONTH
                // True for days on or before today; later days can never be picked.
                val thisMonth = day.date == today || day.date.isBefore(today)
                var isDateFromSelectedPeriod = false
                // Marks a day that is blocked: in range mode, more than one month after the start;
                // in any mode, before startDateCheck.
                if (day.date == today || thisMonth) {
                    isDateFromSelectedPeriod =
                        (isRangePicker && startSelectedDate != null && day.date.isAfter(
                            startSelectedDate?.plusMonths(
                                1L
                            )
                        )) ||
                            (startDateCheck != null && day.date.isBefore(startDateCheck))
                }
                // Only days of the shown month that are not in the future or blocked change the
                // selection. In range mode with a start of 3 March and no end, tapping 8 March
                // sets the end, tapping 3 March clears the start, and tapping 1 March restarts at
                // 1 March. Once an end is set, any tap starts a new range. In single mode, each
                // tap replaces the start.
                if (inThisMonth && thisMonth && !isDateFromSelectedPeriod) {
                    val date = day.date
                    startSelectedDate?.let {
                        if (date >= it && endSelectedDate == null && isRangePicker) {
                            if (date != it) endSelectedDate = date
                            else startSelectedDate = null
                        } else {
                            startSelectedDate = date
                            endSelectedDate = null
                        }
                    } ?: run {
                        startSelectedDate = date
                    }
                }
                // Runs even when the tap was ignored, rebinding every day so colours and
                // backgrounds follow the current fields.
                datePicker.notifyCalendarChanged()
                // Refreshes the start and end summary texts to match the new selection.
                setPickedRangeViews()
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * Header view that the month binder fills with the localized month and year.
         */
        val textView: TextView = view.findViewById(R.id.calendarMonthText)
    }
}
