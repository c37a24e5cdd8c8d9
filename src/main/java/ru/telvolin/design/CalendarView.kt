/*
 * Implements a calendar widget that lets the user pick a single date or a period, and can swap its
 * month pages for a wheel picker to jump to another month. A CalendarState holds the selection
 * bounds and the from/to values. It is first read from XML attributes, then replaced through
 * setCalendarState, day clicks, or restored saved state. currentMonth tracks the month on screen.
 * Every click handler changes one of these two and then calls update, which refreshes the month
 * title, the ViewPager2 of month pages and the date summary, each on request. Results go to the
 * host through selectionListener, and eventListener receives a short string tag for each user
 * action.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import ru.telvolin.design.adapter.DaysPagerAdapter
import ru.telvolin.design.calendar.R
import ru.telvolin.design.calendar.databinding.MtsCalendarLayoutBinding
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DayHighlightModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.design.wheel.picker.date.DatePicker

class CalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Year bounds used when the min_year or max_year attributes are absent.
         */
        const val DEFAULT_MIN_YEAR = 1900
        const val DEFAULT_MAX_YEAR = 2100

        /**
         * Number of weekday columns, used to split the screen width. It also caps how many months
         * are generated on each side of a month.
         */
        private const val DAYS_COUNT = 7
        private const val GEN_MONTH_PORTION = 6
        /**
         * Delay in milliseconds before the page-change callback is attached again after a change
         * made by code.
         */
        private const val ON_PAGE_SELECTED_THRESHOLD = 300L
    }

    /**
     * Assigned in readAttributes during init, before initView runs, so every later reader finds it
     * set.
     */
    private lateinit var calendarState: CalendarState

    private lateinit var binding: MtsCalendarLayoutBinding
    private lateinit var onPageChangedCallback: ViewPager2.OnPageChangeCallback
    /**
     * Attaching the page callback is always posted through this main-thread handler. This keeps
     * page switches made by code itself from reaching onPageSelected while the callback is
     * detached.
     */
    private val pageCallbackHandler = Handler(Looper.getMainLooper())
    private val registerPageCallback = Runnable { binding.calendarBody.registerOnPageChangeCallback(onPageChangedCallback) }
    /**
     * Stays null until the first updateCalendarBody call, and that null is what selects the branch
     * that creates the adapter.
     */
    private var daysPagerAdapter: DaysPagerAdapter? = null
    private var currentMonth: CalendarMonth? = null
    private var selectionListener: ((result: CalendarResult) -> Unit)? = null
    private var resetClickListener: (() -> Unit)? = null
    private var isRollPickerOpen = false
        /**
         * In DATE mode the setter also resizes the top barrier: the default height while the
         * picker is open, the extended height once it closes.
         */
        private set(value) {
            field = value
            if (calendarState.selectionVariant == SelectionVariant.DATE) {
                binding.topDatesBlockBarrier.layoutParams.height = if (value) {
                    resources.getDimension(R.dimen.mts_calendar_top_dates_barrier_height_default).toInt()
                } else {
                    resources.getDimension(R.dimen.mts_calendar_top_dates_barrier_height_extended).toInt()
                }
            }
        }
    /**
     * Receives tags such as "cancel", "reset", "prev_month", "next_month", "apply_month",
     * "apply_date", "to_picker" and "to_days".
     */
    private var eventListener: ((event: String) -> Unit)? = null

    /**
     * The order is required: initView and its click handlers read calendarState, which only
     * readAttributes assigns.
     */
    init {
        readAttributes(context, attrs)
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = MtsCalendarLayoutBinding.inflate(LayoutInflater.from(context), this)
        background = ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_rounded)

        binding.run {
            // The button has two roles: while the picker is open it cancels the picker, otherwise
            // it clears the selection.
            resetButton.setOnClickListener {
                if (isRollPickerOpen) {
                    switchRollPicker()
                    updateMonthDescription()
                    eventListener?.invoke("cancel")
                } else {
                    // -1 marks an empty from/to throughout this view. Passing false keeps the
                    // month currently on screen instead of jumping back to minTime.
                    setCalendarState(calendarState.copy(from = -1, to = -1), false)
                    resetClickListener?.invoke()
                    eventListener?.invoke("reset")
                }
            }
            monthLeft.setOnClickListener {
                // The previous month is accepted only if its last day is not before minTime.
                // Example: with minTime in mid-March, April can step back to March, but March
                // cannot step to February. The event fires even when the step is refused.
                currentMonth?.let { current ->
                    val prev = CalendarUtils.getPreviousMonth(current.year, current.monthNumber)
                    val maxMonthTime: Long = prev.lastDayMillis()
                    if (maxMonthTime >= calendarState.minTime) {
                        currentMonth = prev
                        // Refreshes the title and the pages; needUpdatePagerMonths defaults to
                        // true, so the page list is regenerated around the new month.
                        update(true, true, false)
                    }
                    eventListener?.invoke("prev_month")
                }
            }
            monthRight.setOnClickListener {
                currentMonth?.let { current ->
                    val next = CalendarUtils.getNextMonth(current.year, current.monthNumber)
                    val minMonthTime: Long = next.firstDayMillis()
                    // Mirror of the left arrow: the next month is accepted only if its first day
                    // is not after maxTime.
                    if (minMonthTime <= calendarState.maxTime) {
                        currentMonth = next
                        update(true, true, false)
                    }
                    eventListener?.invoke("next_month")
                }
            }
            submitButton.setOnClickListener {
                // In picker mode this applies the chosen month; otherwise it delivers the current
                // from/to to selectionListener.
                if (isRollPickerOpen) {
                    submitDatePickerMonth()
                    eventListener?.invoke("apply_month")
                } else {
                    submitResult(calendarState.from, calendarState.to)
                    eventListener?.invoke("apply_date")
                }
            }
            daysList.apply {
                // Adds one header cell per entry of the weekday names array, in array order.
                resources.getStringArray(R.array.mts_calendar_days_of_week).forEach {
                    val dayView = LayoutInflater.from(context).inflate(R.layout.mts_calendar_day_description_layout, this, false)
                    (dayView as? TextView)?.text = it
                    addView(dayView)
                }
            }
            switchYear.setOnClickListener { switchRollPicker() }
            datePicker.dataSelectListener = object : DatePicker.DataSelectListener {
                override fun onDateSelected(date: Long, day: Int, month: Int, year: Int) {
                    // While the picker is open, only the title previews the picked month.
                    // currentMonth changes only when the month is applied.
                    if (isRollPickerOpen) {
                        updateMonthDescription(month, year)
                    }
                }
            }
        }
        // Computed here because calendarState was already filled by readAttributes.
        currentMonth = currentMonthFromState()
    }

    /**
     * Falls back to the month of minTime when from is empty (-1) or outside [minTime, maxTime].
     * Example: from in 2030 with maxTime in 2025 shows the minTime month.
     */
    private fun currentMonthFromState(): CalendarMonth =
            if (calendarState.from == -1L
                || calendarState.from < calendarState.minTime
                || calendarState.from > calendarState.maxTime
            ) CalendarUtils.run { calendarState.minTime.toCalendarMonth() }
            else CalendarUtils.run { calendarState.from.toCalendarMonth() }

    private fun switchRollPicker() {
        // Picker bounds are reapplied on every toggle, so they follow the latest calendarState.
        initDatePickerIfNeed()
        if (!isRollPickerOpen) {
            binding.switchMonth.visibility = View.GONE
            binding.daysList.visibility = View.GONE
            binding.calendarBody.visibility = View.GONE
            binding.datePickerContainer.visibility = View.VISIBLE
            binding.startDateBlock.visibility = View.GONE
            binding.endDateBlock.visibility = View.GONE
            binding.resetButton.visibility = View.VISIBLE
            binding.submitButton.visibility = View.VISIBLE
            binding.resetButton.text = resources.getString(R.string.button_label_cancel)
            binding.resetButton.isEnabled = true
            binding.submitButton.text = resources.getString(R.string.button_label_apply)
            // The wheels are set to currentMonth before the picker is marked open.
            updateDatePicker()
            // Assigning this runs the custom setter, which resizes the top barrier in DATE mode.
            isRollPickerOpen = true
            eventListener?.invoke("to_picker")
        } else {
            binding.switchMonth.visibility = View.VISIBLE
            binding.daysList.visibility = View.VISIBLE
            binding.calendarBody.visibility = View.VISIBLE
            binding.datePickerContainer.visibility = View.GONE
            // Restores the layout for the selection variant: date blocks and buttons are shown in
            // PERIOD mode and hidden in DATE mode.
            binding.startDateBlock.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
            binding.endDateBlock.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
            binding.resetButton.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
            binding.submitButton.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
            binding.resetButton.text = resources.getString(R.string.button_label_reset)
            // Reset stays disabled while from holds the empty marker.
            binding.resetButton.isEnabled = calendarState.from != -1L
            binding.submitButton.text = resources.getString(R.string.button_label_done)
            isRollPickerOpen = false
            // Puts the title back to currentMonth, undoing any preview shown while the picker was
            // scrolled.
            updateMonthDescription()
            eventListener?.invoke("to_days")
        }
    }

    private fun initDatePickerIfNeed() {
        binding.datePicker.apply {
            // Day wheels are hidden, so the picker chooses only a month and a year.
            daysIsVisible = false
            minDate = calendarState.minTime
            maxDate = calendarState.maxTime
            setMinYear(CalendarUtils.run { calendarState.minTime.millisToYear() })
            setMaxYear(CalendarUtils.run { calendarState.maxTime.millisToYear() })
        }
    }

    private fun submitDatePickerMonth() {
        // Order matters: read the picked month first, close the picker, then rebuild the pages
        // around the new month.
        currentMonth = CalendarUtils.run { binding.datePicker.selectedDate.toCalendarMonth() }
        switchRollPicker()
        update(true, true, false)
    }

    /**
     * The first call builds the adapter and the page callback. Later calls reuse the adapter and
     * move to currentMonth with animation.
     */
    private fun updateCalendarBody(needUpdatePagerMonths: Boolean) {
        binding.calendarBody.apply {
            currentMonth?.let { current ->
                if (daysPagerAdapter == null) {
                    // The adapter receives the state, the months around the current one, a
                    // day-click handler, the computed marker inset and the highlight drawables.
                    val dp = DaysPagerAdapter(
                            calendarState,
                            genNearestMonths(current).toMutableList(),
                            { dayTime: Long ->
                                CalendarUtils.onDayClick(
                                        calendarState.selectionVariant,
                                        dayTime,
                                        calendarState.from,
                                        { from: Long ->
                                            calendarState = calendarState.copy(from = from)
                                            if (calendarState.selectionVariant == SelectionVariant.DATE) {
                                                submitResult(from, calendarState.to)
                                            }
                                        },
                                        calendarState.to,
                                        { to: Long -> calendarState = calendarState.copy(to = to) }
                                )
                                // Redraws the pages without regenerating the month list, and
                                // refreshes the date summary; the title is left as is.
                                update(false, true, true, false)
                            },
                            getInsetMarkedPx(),
                            initHightlightModel()
                    )
                    daysPagerAdapter = dp
                    adapter = daysPagerAdapter
                    onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
                        // After a swipe this updates only currentMonth and the title. Reaching
                        // either end page extends the list by up to seven more months.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            daysPagerAdapter?.let { tmpDaysPagerAdapter ->
                                currentMonth = tmpDaysPagerAdapter.getItem(position)
                                update(true, false, false, false)
                                if (position == 0) {
                                    currentMonth?.let { gen -> tmpDaysPagerAdapter.tryAddPrevious(getPreviousMonths(gen)) }
                                } else if (position == tmpDaysPagerAdapter.itemCount - 1) {
                                    currentMonth?.let { gen -> tmpDaysPagerAdapter.tryAddNext(getNextMonths(gen)) }
                                }
                            }
                        }
                    }
                    // The initial jump is not animated. The 0 fallback only applies if the adapter
                    // is null.
                    setCurrentItem(daysPagerAdapter?.getPosition(current) ?: 0, false)
                    // Attaching is deferred to a later main-loop message, after the initial
                    // setCurrentItem.
                    pageCallbackHandler.post(registerPageCallback)
                } else {
                    // Any pending attach is cancelled and the callback is detached, so the
                    // animated setCurrentItem below cannot feed back into update.
                    pageCallbackHandler.removeCallbacks(registerPageCallback)
                    unregisterOnPageChangeCallback(onPageChangedCallback)
                    daysPagerAdapter?.apply {
                        // Hands the adapter the current state object, since every change in this
                        // view replaces calendarState with a copy.
                        calendarState = this@CalendarView.calendarState
                        if (needUpdatePagerMonths) {
                            setMonths(genNearestMonths(current).toMutableList())
                        } else {
                            notifyDataSetChanged()
                        }
                        setCurrentItem(getPosition(current), true)
                    }
                    // Attached again after ON_PAGE_SELECTED_THRESHOLD, counted from the animated
                    // scroll started above.
                    pageCallbackHandler.postDelayed(registerPageCallback, ON_PAGE_SELECTED_THRESHOLD)
                }
            }
        }
    }

    /**
     * Drawables are passed in the order fully, start, end and not rounded.
     */
    private fun initHightlightModel() = DayHighlightModel(
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_full_rounded),
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_start_rounded),
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_end_rounded),
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
    )

    private fun getInsetMarkedPx(): Int {
        // Inset is ((screen width - 2 * margin) / 7 - shape width) / 2, with integer division.
        // Example: 1080 px width, 16 px margin and a 100 px shape give (1048 / 7 = 149, then 149 -
        // 100 = 49, then 49 / 2 =) 24.
        val catchedWidth = (CalendarUtils.run { context.getScreenSizeIncludingTopBottomBar() }.width - resources.getDimension(R.dimen.calendar_view_days_margin_horizontal).toInt() * 2) / DAYS_COUNT
        return ((catchedWidth -
                resources.getDimension(R.dimen.calendar_view_marked_shape_width).toInt()) / 2)
    }

    /**
     * Returns earlier months, the given month and later months in ascending order: at most fifteen
     * items, fewer near minTime or maxTime.
     */
    private fun genNearestMonths(
            currentMonth: CalendarMonth
    ): MutableList<CalendarMonth> {
        val result = mutableListOf<CalendarMonth>()
        result.add(currentMonth)
        result.addAll(0, getPreviousMonths(currentMonth))
        result.addAll(getNextMonths(currentMonth))
        return result
    }

    /**
     * Steps back one month at a time, up to seven times. It stops at the first month whose end,
     * taken from monthToMillis with count - 1, is before minTime. Inserting at index 0 keeps the
     * list ascending.
     */
    private fun getPreviousMonths(fromMonth: CalendarMonth): MutableList<CalendarMonth> {
        val result = mutableListOf<CalendarMonth>()
        var previous = fromMonth
        for (i in 0 until DAYS_COUNT) {
            previous = CalendarUtils.getPreviousMonth(previous.year, previous.monthNumber)
            if (CalendarUtils.monthToMillis(previous.year, previous.monthNumber, previous.count - 1) < calendarState.minTime) {
                break
            }
            result.add(0, previous)
        }
        return result
    }

    /**
     * Steps forward up to seven times and stops at the first month whose start, taken from
     * monthToMillis with day 0, is after maxTime.
     */
    private fun getNextMonths(fromMonth: CalendarMonth): MutableList<CalendarMonth> {
        val result = mutableListOf<CalendarMonth>()
        var next = fromMonth
        for (i in 0 until DAYS_COUNT) {
            next = CalendarUtils.getNextMonth(next.year, next.monthNumber)
            if (CalendarUtils.monthToMillis(next.year, next.monthNumber, 0) > calendarState.maxTime) {
                break
            }
            result.add(next)
        }
        return result
    }

    /**
     * DATE mode hides both date blocks. START_AND_END shows formatted start and end dates; any
     * other period info shows a day count instead.
     */
    private fun updateDateDescription() {
        binding.startDateBlock.visibility = if (calendarState.selectionVariant == SelectionVariant.DATE) View.GONE else View.VISIBLE
        binding.endDateBlock.visibility = if (calendarState.selectionVariant == SelectionVariant.DATE) View.GONE else View.VISIBLE
        if (calendarState.periodInfo == PeriodInfo.START_AND_END) {
            binding.startLabel.text = resources.getString(R.string.start_date)
            val result = CalendarUtils.getUserFriendlyDates(calendarState.from, calendarState.to, context)
            binding.startDate.text = result.first ?: resources.getString(R.string.date)
            // If only the first date is formatted, the end shows the same date; with neither, both
            // show the placeholder string.
            binding.endDate.text = result.second ?: result.first ?: resources.getString(R.string.date)
        } else {
            // The count comes from calculateDaysCount, which is given inactiveDays. A count of 1
            // picks the singular label, and 0 leaves the text empty.
            val count = CalendarUtils.calculateDaysCount(calendarState.from, calendarState.to, calendarState.inactiveDays)
            binding.startLabel.text = resources.getString(if (count == 1) R.string.selected_day else R.string.selected_date)
            binding.startDate.text = if (count > 0) resources.getString(
                    R.string.two_strings_separated,
                    count.toString(),
                    resources.getQuantityString(R.plurals.mts_calendar_plurals_days, count)
            ) else ""
            binding.endDateBlock.visibility = View.GONE
        }
    }

    /**
     * monthNumber indexes the months string array directly, so it must lie within that array's
     * bounds.
     */
    private fun updateMonthDescription(monthNumber: Int, year: Int) {
        binding.monthDescription.text = resources.getString(
                R.string.two_strings_separated,
                resources.getStringArray(R.array.mts_calendar_months)[monthNumber],
                year.toString())
    }

    private fun updateMonthDescription() {
        currentMonth?.let {
            updateMonthDescription(it.monthNumber, it.year)
        }
    }

    /**
     * Receives a CalendarResult on submit, and in DATE mode on each day click that sets from.
     */
    fun setSelectionListener(selectionListener: ((result: CalendarResult) -> Unit)?) {
        this.selectionListener = selectionListener
    }

    /**
     * Replaces the whole state and runs a full update. With forceMonthFromState the view also
     * moves to the month of from, or to minTime's month when from is empty or out of range.
     */
    fun setCalendarState(
            state: CalendarState,
            forceMonthFromState: Boolean = true
    ) {
        calendarState = state
        if (forceMonthFromState) {
            currentMonth = currentMonthFromState()
        }
        update()
    }

    /**
     * Each flag skips one part of the refresh. Button visibility and the reset enabled state are
     * recomputed on every call.
     */
    private fun update(
            needUpdateMonth: Boolean = true,
            needUpdateBody: Boolean = true,
            needUpdateDates: Boolean = true,
            needUpdatePagerMonths: Boolean = true
    ) {
        if (needUpdateMonth) updateMonthDescription()
        if (needUpdateBody) updateCalendarBody(needUpdatePagerMonths)
        if (needUpdateDates) updateDateDescription()
        binding.resetButton.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
        binding.submitButton.visibility = if (calendarState.selectionVariant == SelectionVariant.PERIOD) View.VISIBLE else View.GONE
        // Reset is disabled only when nothing is selected and the picker is closed; while the
        // picker is open it acts as Cancel.
        binding.resetButton.isEnabled = !(calendarState.from == -1L && !isRollPickerOpen)
    }

    private fun updateDatePicker() {
        binding.datePicker.apply {
            // Sets the wheels to the month and year on screen; does nothing while currentMonth is
            // null.
            currentMonth?.let { currentMonth ->
                setSelectedMonth(DateMonth.valueOf(currentMonth.monthNumber))
                setSelectedYear(currentMonth.year)
            }
        }
    }

    fun setResetClickListener(listener: (() -> Unit)?) {
        this.resetClickListener = listener
    }

    fun setEventsListener(eventListener: ((event: String) -> Unit)?) {
        this.eventListener = eventListener
    }

    fun removeEventsListener() {
        eventListener = null
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Enum attributes are read as integers with default 0 and mapped through valueOf. min_day
        // and max_day strings go through toMillis, or become -1 when absent. from and to start as
        // -1, meaning nothing is selected.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        try {
            calendarState = CalendarState(
                    InactiveDays.valueOf(typedArray.getInteger(R.styleable.CalendarView_inactive_days, 0)),
                    PeriodInfo.valueOf(typedArray.getInteger(R.styleable.CalendarView_period_info, 0)),
                    SelectionVariant.valueOf(typedArray.getInteger(R.styleable.CalendarView_selection_variant, 0)),
                    typedArray.getInteger(R.styleable.CalendarView_min_year, DEFAULT_MIN_YEAR),
                    typedArray.getInteger(R.styleable.CalendarView_max_year, DEFAULT_MAX_YEAR),
                    -1,
                    -1,
                    typedArray.getString(R.styleable.CalendarView_min_day)?.let { CalendarUtils.run { it.toMillis() } } ?: -1L,
                    typedArray.getString(R.styleable.CalendarView_max_day)?.let { CalendarUtils.run { it.toMillis() } } ?: -1L
            )
            currentMonth = CalendarUtils.run { calendarState.from.toCalendarMonth() }
        } finally {
            // Recycled in finally, so it is also released if parsing throws.
            typedArray.recycle()
        }
    }

    private fun submitResult(from: Long, to: Long) {
        // Formats the dates into display strings and sends them with the raw millis. Without a
        // listener the result is dropped.
        CalendarUtils.getUserFriendlyDates(from, to, context).apply {
            selectionListener?.invoke(CalendarResult(from, to, this.first, this.second))
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only the CalendarState fields are written, each copied one by one into
        // CalendarSavedState.
        val savedState = CalendarSavedState(super.onSaveInstanceState())
        savedState.from = calendarState.from
        savedState.to = calendarState.to
        savedState.inactiveDays = calendarState.inactiveDays
        savedState.selectionVariant = calendarState.selectionVariant
        savedState.periodInfo = calendarState.periodInfo
        savedState.minYear = calendarState.minYear
        savedState.maxYear = calendarState.maxYear
        savedState.minDay = calendarState.minDay
        savedState.maxDay = calendarState.maxDay
        return savedState
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Other parcel types go straight to the superclass unchanged. A CalendarSavedState is
        // rebuilt in constructor order and followed by a full update.
        if (savedState is CalendarSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            calendarState = CalendarState(
                    savedState.inactiveDays,
                    savedState.periodInfo,
                    savedState.selectionVariant,
                    savedState.minYear,
                    savedState.maxYear,
                    savedState.from,
                    savedState.to,
                    savedState.minDay,
                    savedState.maxDay
            )
            update()
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

}
