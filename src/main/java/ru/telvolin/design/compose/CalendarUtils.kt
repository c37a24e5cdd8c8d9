/*
 * Provides date arithmetic, selection logic and formatting for a calendar UI, working on epoch
 * millis where NO_VALUE (-1) marks a missing date. Months are built into CalendarMonth from
 * java.util.Calendar in the default locale and time zone. Each month's first day is turned into a
 * Monday-based index into DayOfWeek. onDayClick updates the from/to pair through callbacks, and
 * dayIsMarked, dayInRange, calculateDaysCount and isInactiveDay read that same pair. isSameDay is
 * the day comparison used throughout. The object keeps no mutable state, and its functions create
 * their own Calendar instances.
 */
package ru.telvolin.design.compose

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.telvolin.design.compose.calendar.R
import ru.telvolin.design.compose.model.CalendarMonth
import ru.telvolin.design.compose.model.DayOfWeek
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.SelectionVariant
import ru.telvolin.design.model.DatePickerModel

internal object CalendarUtils {

    private const val FIRST_NUMBER_OF_MONTH = 1
    private const val MIN_MONTH_INDEX = Calendar.JANUARY
    private const val MAX_MONTH_INDEX = Calendar.DECEMBER
    /**
     * Monday-based week indices run 0 to 6; isWeekendDay treats 5 and 6 as Saturday and Sunday
     * columns.
     */
    const val MONDAY_INDEX_IN_WEEK = 0
    const val SUNDAY_INDEX_IN_WEEK = 6
    private const val LAST_DAY_INDEX = 6
    private const val DAY_OF_WEEK_OFFSET = 2
    private const val SATURDAY_INDEX_IN_WEEK = 5
    /**
     * Used only by isSameDay to reject instants more than a day apart quickly.
     */
    private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * getFirstDayOfWeekInMonth moves this calendar to day 1, so the year, month and length are
     * read from the same month.
     */
    private fun getCurrentMonth(): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)
        val monthNumber = calendar.get(Calendar.MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeekInMonth = getFirstDayOfWeekInMonth(calendar)
        // DayOfWeek.values() is indexed by the Monday-based number, so its constant order must
        // follow that numbering.
        val firstDayInMonth = DayOfWeek.values()[firstDayOfWeekInMonth]

        return CalendarMonth(
            year = year,
            monthNumber = monthNumber,
            count = daysInMonth,
            firstDay = firstDayInMonth
        )
    }

    /**
     * Returns every year between the two instants inclusive, ascending whatever the argument
     * order; for instants in 2023 and 2020, both orders give [2020, 2021, 2022, 2023].
     */
    fun getYears(minTime: Long, maxTime: Long) : Array<Int?> {
        val cal = Calendar.getInstance()
        cal.timeInMillis = minTime
        val minYear = cal.get(Calendar.YEAR)
        cal.timeInMillis = maxTime
        val maxYear = cal.get(Calendar.YEAR)

        return when {
            (minYear <= maxYear) -> {
                Array(maxYear - minYear + 1) { i -> minYear + i }
            }

            else -> {
                Array(minYear - maxYear + 1) { i -> maxYear + i }
            }
        }
    }

    /**
     * Mutates the given calendar to day 1 of its month. Calendar.DAY_OF_WEEK runs SUNDAY=1 to
     * SATURDAY=7, so subtracting 2 gives Monday=0 to Saturday=5, while Sunday gives -1 and is
     * mapped to 6; a month starting on Wednesday (4) yields 2.
     */
    private fun getFirstDayOfWeekInMonth(calendar: Calendar): Int {
        calendar.set(Calendar.DAY_OF_MONTH, FIRST_NUMBER_OF_MONTH)
        return (calendar.get(Calendar.DAY_OF_WEEK) - DAY_OF_WEEK_OFFSET).let {
            if (it < 0) {
                LAST_DAY_INDEX
            } else {
                it
            }
        }
    }

    /**
     * NO_VALUE maps to the current month, and any other value to the month containing that
     * instant.
     */
    fun Long.toCalendarMonth(): CalendarMonth {
        return if (this == NO_VALUE) {
            getCurrentMonth()
        } else {
            getMonth(this)
        }
    }

    /**
     * monthNumber is a 0-based Calendar month (0 to 11); anything else makes check throw
     * IllegalStateException.
     */
    fun getMonth(year: Int, monthNumber: Int): CalendarMonth {
        check(monthNumber in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX."
        }

        val calendar = Calendar.getInstance(Locale.getDefault())
        // Sets year, month and day 1 while keeping the current time of day; year and month are
        // then read back from the calendar.
        calendar[year, monthNumber] = FIRST_NUMBER_OF_MONTH
        val yearInt = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeekInMonth = getFirstDayOfWeekInMonth(calendar)
        val firstDayInMonth = DayOfWeek.values()[firstDayOfWeekInMonth]

        return CalendarMonth(
            year = yearInt,
            monthNumber = month,
            count = daysInMonth,
            firstDay = firstDayInMonth
        )
    }

    /**
     * Year and month come from the instant in the default time zone before the calendar is moved
     * to day 1.
     */
    fun getMonth(millis: Long): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = millis
        val yearInt = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, FIRST_NUMBER_OF_MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeekInMonth = getFirstDayOfWeekInMonth(calendar)
        val firstDayInMonth = DayOfWeek.values()[firstDayOfWeekInMonth]

        return CalendarMonth(
            year = yearInt,
            monthNumber = month,
            count = daysInMonth,
            firstDay = firstDayInMonth
        )
    }

    /**
     * December rolls over to January of the next year, e.g. (2023, 11) becomes getMonth(2024, 0).
     */
    fun getNextMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        check(currentMonth in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX."
        }

        return if (currentMonth == MAX_MONTH_INDEX) {
            getMonth(year = currentYear + 1, monthNumber = MIN_MONTH_INDEX)
        } else {
            getMonth(year = currentYear, monthNumber = currentMonth + 1)
        }
    }

    /**
     * January steps back to December of the previous year, e.g. (2024, 0) becomes getMonth(2023,
     * 11).
     */
    fun getPreviousMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        check(currentMonth in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX."
        }

        return if (currentMonth == MIN_MONTH_INDEX) {
            getMonth(year = currentYear - 1, monthNumber = MAX_MONTH_INDEX)
        } else {
            getMonth(year = currentYear, monthNumber = currentMonth - 1)
        }
    }

    fun Long.isToday(): Boolean {
        val today = Calendar.getInstance(Locale.getDefault()).run { timeInMillis }
        return isSameDay(this, today)
    }

    fun Long.isYesterday(): Boolean {
        // Adding to DAY_OF_WEEK shifts the date by whole days, so this is the current time one day
        // earlier.
        val yesterday =
            Calendar.getInstance(Locale.getDefault())
                .apply { add(Calendar.DAY_OF_WEEK, -1) }.timeInMillis
        return isSameDay(this, yesterday)
    }

    fun Long.isTomorrow(): Boolean {
        val tomorrow =
            Calendar.getInstance(Locale.getDefault())
                .apply { add(Calendar.DAY_OF_WEEK, 1) }.timeInMillis
        return isSameDay(this, tomorrow)
    }

    /**
     * A later time on the current date is excluded by the isSameDay check; only later calendar
     * days count.
     */
    fun Long.isFutureDay(): Boolean {
        val today = Calendar.getInstance(Locale.getDefault()).run { timeInMillis }
        return !isSameDay(this, today) && this > today
    }

    fun Long.isPastDay(): Boolean {
        val today = Calendar.getInstance(Locale.getDefault()).run { timeInMillis }
        return !isSameDay(this, today) && this < today
    }

    /**
     * Compares against Calendar.SATURDAY and SUNDAY directly, so the locale's first day of the
     * week does not matter.
     */
    fun Long.isWeekendDay(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = this
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    fun Long.toFormattedString(
        pattern: String = "dd.MM.yyyy"
    ): String {
        val date = Date(this)
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * Text that cannot be parsed yields -1, the same value as NO_VALUE. SimpleDateFormat is
     * lenient by default, so out-of-range fields roll over, e.g. "32.01.2024" parses as 1
     * February.
     */
    fun String.toMillis(
        pattern: String = "dd.MM.yyyy"
    ): Long = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }

    /**
     * The month enum's ordinal is used as the Calendar month index, and a null month falls back to
     * 0 (January). The time of day stays at the current time.
     */
    fun DatePickerModel.toMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[year, month?.ordinal ?: 0] = day
        return calendar.timeInMillis
    }

    /**
     * NO_VALUE becomes null and any other instant becomes "dd.MM.yyyy".
     */
    private fun Long.toUserFriendlyDate(): String? =
        when {
            this == NO_VALUE -> {
                null
            }
            else -> {
                toFormattedString()
            }
        }

    /**
     * Prefers to and falls back to from when to is unset.
     */
    private fun getToFormatted(from: Long, to: Long): String? {
        return if (to != NO_VALUE) {
            to.toUserFriendlyDate()
        } else {
            from.toUserFriendlyDate()
        }
    }

    /**
     * Cases are checked in order, with to first. If to is today, yesterday or tomorrow, that word
     * replaces to and from is shown as a date. Only otherwise is from checked; if to is also
     * unset, both sides get the same word, e.g. from = today and to = NO_VALUE gives the today
     * string twice.
     */
    fun getUserFriendlyDates(from: Long, to: Long, context: Context): Pair<String?, String?> {
        var fromFormatted: String?
        var toFormatted: String?
        when {
            to.isToday() -> {
                toFormatted = context.resources.getString(R.string.today)
                fromFormatted = from.toUserFriendlyDate()
            }
            to.isYesterday() -> {
                toFormatted = context.resources.getString(R.string.yesterday)
                fromFormatted = from.toUserFriendlyDate()
            }
            to.isTomorrow() -> {
                toFormatted = context.resources.getString(R.string.tomorrow)
                fromFormatted = from.toUserFriendlyDate()
            }
            from.isToday() -> {
                toFormatted = if (to == NO_VALUE) {
                    context.resources.getString(R.string.today)
                } else {
                    getToFormatted(from, to)
                }
                fromFormatted = context.resources.getString(R.string.today)
            }
            from.isYesterday() -> {
                toFormatted = if (to == NO_VALUE) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    getToFormatted(from, to)
                }
                fromFormatted = context.resources.getString(R.string.yesterday)
            }
            from.isTomorrow() -> {
                toFormatted = if (to == NO_VALUE) {
                    context.resources.getString(R.string.tomorrow)
                } else {
                    getToFormatted(from, to)
                }
                fromFormatted = context.resources.getString(R.string.tomorrow)
            }
            else -> {
                toFormatted = getToFormatted(from, to)
                fromFormatted = from.toUserFriendlyDate()
            }
        }
        return Pair(fromFormatted, toFormatted)
    }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        // Instants whose local wall-clock times are more than a day apart are reported as
        // different days without building calendars. Closer ones are compared by year, month and day.
        val zone = TimeZone.getDefault()
        if (abs((time1 + zone.getOffset(time1)) - (time2 + zone.getOffset(time2))) > DAY_MILLIS) return false

        return isSameDay(Date(time1), Date(time2))
    }

    /**
     * Compares year, month and day of month in the default time zone.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    /**
     * Returns 1 plus the active days from from's day up to but not including to's day. For
     * example, Monday to Wednesday with NO gives 3, and Friday to Monday with WEEKEND gives 2.
     * Because to > from is guaranteed in the else branch, the daily loop reaches to's day and
     * stops.
     */
    fun calculateDaysCount(from: Long, to: Long, inactiveDays: InactiveDays): Int {
        return when {
            to == NO_VALUE && from == NO_VALUE -> 0
            from != NO_VALUE && to == NO_VALUE -> 1
            to <= from -> 0
            else -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = from
                var count = 1
                while (!isSameDay(calendar.timeInMillis, to)) {
                    if (!isInactiveDay(day = calendar.timeInMillis, inactiveDays = inactiveDays)) {
                        count++
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                count
            }
        }
    }

    /**
     * index -1 means no week column is known, so the weekend test falls back to the day's own
     * weekday.
     */
    fun isInactiveDay(index: Int = -1, day: Long, inactiveDays: InactiveDays): Boolean {
        return (inactiveDays == InactiveDays.WEEKEND && isWeekendDay(index, day)) ||
                (inactiveDays == InactiveDays.FUTURE && day.isFutureDay()) ||
                (inactiveDays == InactiveDays.PAST && day.isPastDay())
    }

    /**
     * A Saturday or Sunday column index counts as weekend even when day itself falls on a weekday.
     */
    private fun isWeekendDay(index: Int, day: Long): Boolean {
        return (
            index == CalendarUtils.SATURDAY_INDEX_IN_WEEK || index == CalendarUtils.SUNDAY_INDEX_IN_WEEK || day.isWeekendDay()
            )
    }

    /**
     * NO_VALUE on either side never marks a day; otherwise an exact match or the same calendar day
     * does.
     */
    fun dayIsMarked(day: Long, fromOrTo: Long): Boolean {
        return when {
            day == NO_VALUE || fromOrTo == NO_VALUE -> {
                false
            }
            else -> {
                day == fromOrTo || isSameDay(fromOrTo, day)
            }
        }
    }

    /**
     * With the DATE variant or nothing selected, only from is replaced. When both ends are set, a
     * click starts a new range and clears to. When only from is set, a later date becomes to, and
     * an earlier one swaps the ends (from 10th, click 5th gives to = 10th then from = 5th); the
     * same instant is ignored. If only to is set and the variant is not DATE, no branch runs.
     */
    fun onDayClick(
        selectionVariant: SelectionVariant,
        newDate: Long,
        from: Long,
        onFromChanged: (Long) -> Unit,
        to: Long,
        onToChanged: (Long) -> Unit
    ) {
        when {
            (from == NO_VALUE && to == NO_VALUE) || selectionVariant == SelectionVariant.DATE -> {
                onFromChanged.invoke(newDate)
            }
            from != NO_VALUE && to != NO_VALUE -> {
                onFromChanged.invoke(newDate)
                onToChanged.invoke(NO_VALUE)
            }
            from != NO_VALUE && to == NO_VALUE -> {
                when {
                    newDate > from -> {
                        onToChanged.invoke(newDate)
                    }

                    newDate == from -> {}
                    newDate < from -> {
                        onToChanged.invoke(from)
                        onFromChanged.invoke(newDate)
                    }
                }
            }
        }
    }

    /**
     * 1 January of the receiver year, keeping the current time of day.
     */
    fun Int.yearStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[this, MIN_MONTH_INDEX] = FIRST_NUMBER_OF_MONTH
        return calendar.timeInMillis
    }

    fun Int.yearEndMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = this
        calendar[Calendar.MONTH] = Calendar.DECEMBER
        // The maximum is taken after year and month are set, so it is December's length, 31.
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return calendar.timeInMillis
    }

    /**
     * monthNumber is 0-based and dayNumber is not checked; the lenient Calendar rolls overflow
     * over, e.g. (2024, 0, 32) gives 1 February 2024.
     */
    fun monthToMillis(year: Int, monthNumber: Int, dayNumber: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[year, monthNumber] = dayNumber
        return calendar.timeInMillis
    }

    @Suppress("DEPRECATION")
    fun Context.getScreenSizeIncludingTopBottomBar(): Size {
        val orientation = resources.configuration.orientation
        val display = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
        var height: Int = 0
        var width: Int = 0
        // If no default display is found, width and height stay 0.
        display?.let {
            // API 30 and above read metrics from a display context; older versions use the
            // deprecated Display.getMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val appContext = createDisplayContext(it)
                width = appContext.resources.displayMetrics.widthPixels
                height = appContext.resources.displayMetrics.heightPixels
            } else {
                val displayMetrics = DisplayMetrics()
                it.getMetrics(displayMetrics)
                height = displayMetrics.heightPixels
                width = displayMetrics.widthPixels
            }
        }
        // Outside portrait orientation, the measured width and height are swapped.
        return Size(
            width = if (orientation == Configuration.ORIENTATION_PORTRAIT) width else height,
            height = if (orientation == Configuration.ORIENTATION_PORTRAIT) height else width
        )
    }

    /**
     * The day must lie strictly between the ends, comparing raw millis, so endpoint instants are
     * excluded; all three values must be set.
     */
    fun dayInRange(day: Long, from: Long, to: Long): Boolean {
        return (
            day != NO_VALUE && from != NO_VALUE && to != NO_VALUE && day > from && day < to
            )
    }

    data class Size(
        val width: Int,
        val height: Int
    )
}
