/*
 * Hosts a Compose Calendar inside a classic FrameLayout so that XML layouts can use it. XML
 * attributes are read once into a MutableStateFlow of CalendarState. The ComposeView child
 * collects that flow and redraws on each new value, and its callbacks write selections back into
 * the same flow. Results leave through submitResult, which formats the chosen millis and hands a
 * CalendarResult to the selection listener; reset and analytics events go to their own optional
 * listeners. State is kept across recreation through CalendarSavedState, and touch dispatch stops
 * the parent from taking gestures while the roll picker is open.
 */
package ru.telvolin.design.compose

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.design.compose.calendar.R
import ru.telvolin.design.compose.model.CalendarResult
import ru.telvolin.design.compose.model.CalendarState
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant

class CalendarComposeView : FrameLayout {

    /**
     * Views created in code chain to the three-argument constructor with null attributes, so every
     * XML default in readAttributes applies.
     */
    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs = attrs, defStyle = 0)

    companion object {
        // Day columns per week row; getInsetMarkedDp divides the usable screen width by it.
        private const val DAYS_COUNT     = 7
        // Fallback for min_year when the XML attribute is absent; DEFAULT_MAX_YEAR plays the same
        // role for max_year.
        const val DEFAULT_MIN_YEAR       = 1900
        const val DEFAULT_MAX_YEAR       = 2100
    }

    /**
     * Receives every CalendarResult built by submitResult; while it is null, results are still
     * formatted and then dropped.
     */
    private var selectionListener: ((CalendarResult) -> Unit)? = null

    /**
     * Обрабатывает клик по кнопке "сброс". Устанавливается через [setResetClickListener]
     */
    private var resetClickListener: (() -> Unit)? = null

    /**
     * Обрабатывает события аналитики. Устанавливается через [setEventsListener]
     */
    private var eventListener: ((eventName: String) -> Unit)? = null

    /**
     * The only child of this FrameLayout, hosting the whole calendar UI.
     */
    private val composeCalendar: ComposeView

    /**
     * Public, so callers can read or write it directly, and every new value redraws the calendar.
     * It is assigned in readAttributes, which must run before the composition collects it.
     */
    lateinit var calendarState: MutableStateFlow<CalendarState>

    /**
     * Written by the composable through onRollPickerToggle and read on every touch in
     * dispatchTouchEvent.
     */
    private var isRollPickerOpen: Boolean = false

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {

        // Must come before the ComposeView is built, because the lateinit calendarState has to
        // exist before the content lambda collects it.
        readAttributes(context, attrs)

        composeCalendar = ComposeView(context).apply {
            // The composition is disposed only when the view tree's LifecycleOwner is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DesignSystemTheme {
                    // state is the snapshot for this recomposition. Callbacks that read state.from
                    // or state.to see that snapshot, while all writes go through
                    // calendarState.value.
                    val state by calendarState.collectAsState()
                    // onToSelected only stores the end date. onApply submits the pair and reports
                    // CALENDAR_APPLY_DATE. onReset sets both bounds back to -1, the unset value
                    // used at start, then calls the reset listener and reports CALENDAR_RESET.
                    // onEvent receives eventListener as it was at this recomposition, whereas the
                    // other lambdas read it when they are called.
                    Calendar(
                        selectionVariant   = state.selectionVariant,
                        periodInfo         = state.periodInfo,
                        inactiveDays       = state.inactiveDays,
                        from               = state.from,
                        to                 = state.to,
                        minTime            = state.minTime,
                        maxTime            = state.maxTime,
                        onFromSelected     = { fromMs ->
                            calendarState.value = calendarState.value.copy(from = fromMs)
                            if (state.selectionVariant == SelectionVariant.DATE) {
                                // In the DATE variant a single tap is final, so the result is
                                // submitted at once without waiting for onApply.
                                submitResult(fromMs, state.to)
                            }
                        },
                        onToSelected       = { toMs ->
                            calendarState.value = calendarState.value.copy(to = toMs)
                        },
                        onApply            = {
                            submitResult(state.from, state.to)
                            eventListener?.invoke(CALENDAR_APPLY_DATE)
                        },
                        onReset            = {
                            calendarState.value = calendarState.value.copy(
                                from = -1L,
                                to   = -1L
                            )
                            resetClickListener?.invoke()
                            eventListener?.invoke(CALENDAR_RESET)
                        },
                        onRollPickerToggle = { open -> isRollPickerOpen = open },
                        insetMarkedDp      = getInsetMarkedDp(),
                        onEvent            = eventListener
                    )
                }
            }
        }
        addView(composeCalendar)
    }

    /**
     * getUserFriendlyDates returns a pair whose first and second items become the from and to
     * texts, packed with the raw millis into one CalendarResult.
     */
    private fun submitResult(milliFrom: Long, milliTo: Long) {
        val formatted = CalendarUtils.getUserFriendlyDates(milliFrom, milliTo, context)
        selectionListener?.invoke(
            CalendarResult(
                from             = milliFrom,
                to               = milliTo,
                fromUserFriendly = formatted.first,
                toUserFriendly   = formatted.second
            )
        )
    }

    /**
     * Читает XML-атрибуты и инициализирует [calendarState].
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarComposeView)
        try {
            // Integer enum attributes default to 0 and are converted by each enum's valueOf.
            // min_day and max_day are strings turned into millis by toMillis, or -1 when absent.
            // The selection starts empty, with -1 for both from and to.
            calendarState = MutableStateFlow(
                CalendarState(
                    inactiveDays     = InactiveDays.valueOf(
                        typedArray.getInteger(
                            R.styleable.CalendarComposeView_inactive_days, 0
                        )
                    ),
                    periodInfo       = PeriodInfo.valueOf(
                        typedArray.getInteger(
                            R.styleable.CalendarComposeView_period_info, 0
                        )
                    ),
                    selectionVariant = SelectionVariant.valueOf(
                        typedArray.getInteger(
                            R.styleable.CalendarComposeView_selection_variant, 0
                        )
                    ),
                    minYear          = typedArray.getInteger(
                        R.styleable.CalendarComposeView_min_year, DEFAULT_MIN_YEAR
                    ),
                    maxYear          = typedArray.getInteger(
                        R.styleable.CalendarComposeView_max_year, DEFAULT_MAX_YEAR
                    ),
                    from             = -1L,
                    to               = -1L,
                    minDay           = typedArray
                        .getString(R.styleable.CalendarComposeView_min_day)
                        ?.let { CalendarUtils.run { it.toMillis() } } ?: -1L,
                    maxDay           = typedArray
                        .getString(R.styleable.CalendarComposeView_max_day)
                        ?.let { CalendarUtils.run { it.toMillis() } } ?: -1L
                )
            )
        } finally {
            // Recycling in finally returns the TypedArray even if building the state throws.
            typedArray.recycle()
        }
    }

    fun setSelectionListener(listener: ((CalendarResult) -> Unit)?) {
        this.selectionListener = listener
    }

    /**
     * Заменяет состояние календаря.
     */
    fun setCalendarState(state: CalendarState) {
        // Replaces the whole state with no merging, so the calendar redraws from exactly these
        // fields.
        calendarState.value = state
    }

    /**
     * Устанавливает обработчик нажатия на кнопку "сброс".
     *
     * @param listener Колбэк, который будет вызван при нажатии кнопки "сброс".
     */
    fun setResetClickListener(listener: (() -> Unit)?) {
        this.resetClickListener = listener
    }

    /**
     * Saves the selection, the three enum options, the year bounds and the day bounds from the
     * current state value.
     */
    override fun onSaveInstanceState(): Parcelable {
        return CalendarSavedState(super.onSaveInstanceState()).apply {
            from               = calendarState.value.from
            to                 = calendarState.value.to
            inactiveDays       = calendarState.value.inactiveDays
            periodInfo         = calendarState.value.periodInfo
            selectionVariant   = calendarState.value.selectionVariant
            minYear            = calendarState.value.minYear
            maxYear            = calendarState.value.maxYear
            minDay             = calendarState.value.minDay
            maxDay             = calendarState.value.maxDay
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Only a CalendarSavedState carries calendar data; any other Parcelable goes to the
        // superclass unchanged.
        if (savedState is CalendarSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // Builds a fresh CalendarState from the saved fields, which overwrites anything
            // applied earlier through setCalendarState. Fields that are not saved take
            // CalendarState's constructor defaults.
            calendarState.value = CalendarState(
                inactiveDays     = savedState.inactiveDays,
                periodInfo       = savedState.periodInfo,
                selectionVariant = savedState.selectionVariant,
                minYear          = savedState.minYear,
                maxYear          = savedState.maxYear,
                from             = savedState.from,
                to               = savedState.to,
                minDay           = savedState.minDay,
                maxDay           = savedState.maxDay
            )
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the roll picker is open, the parent is told not to intercept, so its own scrolling
        // cannot take the picker's gestures. The flag is sent again on every event because
        // ViewGroup clears it at the start of each new gesture.
        parent.requestDisallowInterceptTouchEvent(isRollPickerOpen)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Отступ внутри ячейки дня (dp) для отмеченной фигуры.
     */
    private fun getInsetMarkedDp(): Int {
        val horizontalDayMargins =
            2 * resources.getDimension(R.dimen.calendar_view_days_margin_horizontal).toInt()
        // Example: a 1080 px wide screen with 16 px side margins gives (1080 − 32) / 7 ≈ 149 px
        // per day cell.
        val dayCellWidth =
            (CalendarUtils.run { context.getScreenSizeIncludingTopBottomBar() }.width - horizontalDayMargins) / DAYS_COUNT
        val markedShapeWidth =
            resources.getDimension(R.dimen.calendar_view_marked_shape_width).toInt()
        // Continuing the example, a 100 px marked shape leaves (149 − 100) / 2 = 24 px on each
        // side.
        val innerPaddingPx  = (dayCellWidth - markedShapeWidth) / 2
        val density         = context.resources.displayMetrics.density
        // Converts pixels to dp and truncates, so 24 px at density 3 gives 8 dp.
        return (innerPaddingPx / density).toInt()
    }

    /**
     * Receives the view's own apply and reset events and is also passed to the composable as
     * onEvent.
     */
    fun setEventsListener(listener: ((String) -> Unit)?) {
        this.eventListener = listener
    }

    /**
     * Same effect as setEventsListener(null).
     */
    fun removeEventsListener() {
        this.eventListener = null
    }
}
