/*
 * Calendar helpers for a date picker. They build CalendarMonth values from the current time, from
 * a year and month, or from millis; step between months; compare, format and parse dates; count
 * the days in a selection, skipping inactive ones; turn a day click into from/to updates; and
 * measure the screen. NO_VALUE marks an unset from, to or millis throughout. Calendar.getInstance
 * is used everywhere, so every day comparison and date field follows the device's default time
 * zone.
 */
package ru.telvolin.design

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
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.model.DayOfWeek
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.SelectionVariant

internal object CalendarUtils {

    /**
     * Maps Calendar.DAY_OF_WEEK (Sunday = 1, Monday = 2) to a Monday-first index. Monday 2 becomes
     * 0 and Saturday 7 becomes 5, while Sunday 1 becomes -1 and is replaced by LAST_DAY_INDEX.
     */
    private const val DAY_OF_WEEK_OFFSET = 2
    private const val FIRST_NUMBER_OF_MONTH = 1
    private const val MIN_MONTH_INDEX = 0
    private const val MAX_MONTH_INDEX = 11
    private const val SATURDAY_INDEX_IN_WEEK = 5
    private const val LAST_DAY_INDEX = 6

    const val SUNDAY_INDEX_IN_WEEK = 6

    const val MONDAY_INDEX_IN_WEEK = 0

    /**
     * Fixed 86,400,000 ms, used only as the loose bound in isSameDay.
     */
    private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * Month and year come from the current instant. The first weekday is found by moving this same
     * calendar to day 1.
     */
    private fun getCurrentMonth(): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = DayOfWeek.values()[getFirstDayOfWeekInMonth(calendar)]
        return CalendarMonth(year, month, daysInMonth, firstDayOfWeek)
    }

    /**
     * Mutates the passed calendar: its day of month is left at 1. Example: a month starting on
     * Wednesday gives DAY_OF_WEEK 4, so 4 - 2 = 2. One starting on Sunday gives 1 - 2 = -1, so it
     * returns 6.
     */
    private fun getFirstDayOfWeekInMonth(calendar: Calendar): Int {
        calendar.set(Calendar.DAY_OF_MONTH, FIRST_NUMBER_OF_MONTH)
        val result = calendar.get(Calendar.DAY_OF_WEEK) - DAY_OF_WEEK_OFFSET
        return if (result < 0) LAST_DAY_INDEX else result
    }

    /**
     * Throws IllegalStateException for months outside 0..11. Year and month are read back after
     * set, and daysInMonth comes from the resulting month.
     */
    private fun getMonth(year: Int, month: Int): CalendarMonth {
        if (month < MIN_MONTH_INDEX || month > MAX_MONTH_INDEX)
            throw IllegalStateException("Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")

        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.set(year, month, FIRST_NUMBER_OF_MONTH)
        val resultYear = calendar.get(Calendar.YEAR)
        val resultMonth = calendar.get(Calendar.MONTH)

        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = DayOfWeek.values()[getFirstDayOfWeekInMonth(calendar)]
        return CalendarMonth(resultYear, resultMonth, daysInMonth, firstDayOfWeek)
    }

    /**
     * Year and month are read from the instant before the day is moved to 1, and the time of day
     * is kept.
     */
    private fun getMonth(millis: Long): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = millis
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, FIRST_NUMBER_OF_MONTH)

        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = DayOfWeek.values()[getFirstDayOfWeekInMonth(calendar)]
        return CalendarMonth(year, month, daysInMonth, firstDayOfWeek)
    }

    /**
     * December wraps to January of the next year: (2024, 11) gives (2025, 0). Out-of-range months
     * throw before any lookup.
     */
    internal fun getNextMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        if (currentMonth < MIN_MONTH_INDEX || currentMonth > MAX_MONTH_INDEX)
            throw IllegalStateException("Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")

        return if (currentMonth == MAX_MONTH_INDEX)
            getMonth(currentYear + 1, MIN_MONTH_INDEX)
        else
            getMonth(currentYear, currentMonth + 1)
    }

    /**
     * January wraps to December of the previous year: (2024, 0) gives (2023, 11).
     */
    internal fun getPreviousMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        if (currentMonth < MIN_MONTH_INDEX || currentMonth > MAX_MONTH_INDEX)
            throw IllegalStateException("Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")

        return if (currentMonth == MIN_MONTH_INDEX)
            getMonth(currentYear - 1, MAX_MONTH_INDEX)
        else
            getMonth(currentYear, currentMonth - 1)
    }

    /**
     * An unset value falls back to the month containing now.
     */
    internal fun Long.toCalendarMonth(): CalendarMonth {
        return if (this == NO_VALUE) getCurrentMonth() else getMonth(this)
    }

    fun Long.isToday(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val todayMillis = calendar.timeInMillis
        return isSameDay(this, todayMillis)
    }

    /**
     * Adding to DAY_OF_WEEK shifts the calendar by whole days, so this checks against the same
     * clock time one day earlier.
     */
    private fun Long.isYesterday(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.DAY_OF_WEEK, -1)
        val beforeTodayMillis = calendar.timeInMillis
        return isSameDay(this, beforeTodayMillis)
    }

    private fun Long.isTomorrow(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.DAY_OF_WEEK, +1)
        val tomorrowMillis = calendar.timeInMillis
        return isSameDay(this, tomorrowMillis)
    }

    /**
     * True only for an instant after now that is also not on today's date, so later hours of today
     * do not count.
     */
    private fun Long.isFutureDay(): Boolean = with(
        Calendar.getInstance(Locale.getDefault()).timeInMillis
    ) {
        !isSameDay(this@isFutureDay, this) && this@isFutureDay > this
    }

    /**
     * Mirror of isFutureDay: before now and not on today's date.
     */
    private fun Long.isPastDay(): Boolean = with(
        Calendar.getInstance(Locale.getDefault()).timeInMillis
    ) {
        !isSameDay(this@isPastDay, this) && this@isPastDay < this
    }

    fun Long.isWeekendDay(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = this
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY
    }

    /**
     * Formats in the default locale and time zone. NO_VALUE is not special here, so callers such
     * as toUserFriendlyDate filter it first.
     */
    fun Long.toFormattedString(pattern: String = "dd.MM.yyyy"): String {
        val date = Date(this)
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * A ParseException or a null parse result yields NO_VALUE instead of throwing.
     */
    fun String.toMillis(pattern: String = "dd.MM.yyyy"): Long {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            val date = formatter.parse(this)
            date?.time ?: NO_VALUE
        } catch (e: ParseException) {
            NO_VALUE
        }
    }

    /**
     * Only the date fields are set, so the result keeps the current time of day. A null month
     * becomes January, and the enum ordinal is used directly as the 0-based Calendar month.
     */
    fun DatePickerModel.toMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month?.ordinal ?: 0, day)
        return calendar.timeInMillis
    }

    fun Long.millisToYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.YEAR)
    }

    /**
     * Returns null for an unset value, so unset dates show no text.
     */
    private fun Long.toUserFriendlyDate(): String? {
        return if (this == NO_VALUE)
            null
        else
            toFormattedString()
    }

    /**
     * Relative labels for the "to" date take priority and are checked before the "from" date. When
     * "to" is today, yesterday or tomorrow, "from" is always shown as a plain date. getToFormatted
     * repeats the from date when to is unset, so a single-day selection gets the same text on both
     * sides.
     */
    fun getUserFriendlyDates(from: Long, to: Long, context: Context): Pair<String?, String?> {
        fun getToFormatted(): String? {
            return if (to != NO_VALUE)
                to.toUserFriendlyDate()
            else
                from.toUserFriendlyDate()
        }

        val fromText: String?
        val toText: String?
        when {
            to.isToday() -> {
                toText = context.resources.getString(R.string.today)
                fromText = from.toUserFriendlyDate()
            }
            to.isYesterday() -> {
                toText = context.resources.getString(R.string.yesterday)
                fromText = from.toUserFriendlyDate()
            }
            to.isTomorrow() -> {
                toText = context.resources.getString(R.string.tomorrow)
                fromText = from.toUserFriendlyDate()
            }
            from.isToday() -> {
                // With no "to", a single selection of today shows "today" on both sides. With a
                // "to", it shows as a formatted date.
                toText = if (to == NO_VALUE)
                    context.resources.getString(R.string.today)
                else
                    getToFormatted()
                fromText = context.resources.getString(R.string.today)
            }
            from.isYesterday() -> {
                toText = if (to == NO_VALUE)
                    context.resources.getString(R.string.yesterday)
                else
                    getToFormatted()
                fromText = context.resources.getString(R.string.yesterday)
            }
            from.isTomorrow() -> {
                toText = if (to == NO_VALUE)
                    context.resources.getString(R.string.tomorrow)
                else
                    getToFormatted()
                fromText = context.resources.getString(R.string.tomorrow)
            }
            else -> {
                toText = getToFormatted()
                fromText = from.toUserFriendlyDate()
            }
        }
        return fromText to toText
    }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        // A gap of at most 24 hours between the local wall-clock times is only a cheap pre-check.
        // Two instants an hour apart can still fall on different dates, so the calendar-field
        // comparison is what decides.
        val zone = TimeZone.getDefault()
        return abs(time1 + zone.getOffset(time1) - time2 - zone.getOffset(time2)) <= DAY_MILLIS &&
                isSameDay(Date(time1), Date(time2))
    }

    /**
     * Compares year, month and day fields in the default time zone. Hour, minute and second are
     * ignored.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Example with no inactive days, from Monday to Wednesday: the loop counts Monday (2) and
     * Tuesday (3), then stops on Wednesday, giving 3. With WEEKEND, from Friday to Monday gives 2.
     */
    fun calculateDaysCount(from: Long, to: Long, inactiveDays: InactiveDays): Int {
        return when {
            (to == NO_VALUE) && (from == NO_VALUE) -> 0
            (from != NO_VALUE) && (to == NO_VALUE) -> 1
            // Also catches a "to" equal to "from".
            to <= from -> 0
            else -> {
                // Starts at 1 for the "to" day itself, which is counted even if it is inactive.
                // The loop adds 1 for each active day from "from" up to, but not including, the to
                // day. A "to" later on the same date as "from" stops the loop at once and gives 1.
                var result = 1
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = from
                while (!isSameDay(calendar.timeInMillis, to)) {
                    // No grid index is passed, so the default -1 is used and the weekend test
                    // rests on the millis alone.
                    if (!isInactiveDay(day = calendar.timeInMillis, inactiveDays = inactiveDays))
                        result++
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                result
            }
        }
    }

    /**
     * Only the single mode named by inactiveDays is checked. A grid index of -1 means no column is
     * known.
     */
    fun isInactiveDay(
        index: Int = NO_VALUE.toInt(),
        day: Long,
        inactiveDays: InactiveDays
    ): Boolean {
        return (inactiveDays == InactiveDays.WEEKEND && isWeekendDay(index, day)) ||
                (inactiveDays == InactiveDays.FUTURE && day.isFutureDay()) ||
                (inactiveDays == InactiveDays.PAST && day.isPastDay())
    }

    /**
     * Columns 5 and 6 of a Monday-first week are Saturday and Sunday. Otherwise the day's own
     * weekday decides.
     */
    fun isWeekendDay(index: Int, day: Long): Boolean {
        return index == SATURDAY_INDEX_IN_WEEK ||
                index == LAST_DAY_INDEX ||
                day.isWeekendDay()
    }

    /**
     * Either value unset gives false. Exact millis equality is a shortcut before the calendar-day
     * comparison.
     */
    fun dayIsMarked(day: Long, fromOrTo: Long): Boolean {
        return day != NO_VALUE && fromOrTo != NO_VALUE && (day == fromOrTo || isSameDay(
            fromOrTo,
            day
        ))
    }

    /**
     * 1 - если календарь настроен на выбор одной даты, устанавливаем одну выбранную дату;
     * 2 - если календарь настроен на выбор диапазона, и день еще не был выбран,
     * запоминаем его "от";
     * 3 - если диапазон уже задан (выбраны и день "от", и день "до"), начинаем заново:
     * выбранный день становится днём "от", а день "до" сбрасывается;
     * 4 - если был задан только день "от": если выбранный день больше, устанавливаем
     * день "до" равным выбранному; если меньше, день "до" становится прежним днём "от",
     * а день "от" - выбранным; день, равный дню "от", игнорируется.
     */
    fun onDayClick(
        selectionVariant: SelectionVariant,
        newDate: Long,
        from: Long,
        onFromChanged: (Long) -> Unit,
        to: Long,
        onToChanged: (Long) -> Unit
    ) {
        // In DATE mode only from is ever written, and any existing to is left as it is.
        when {
            (from == NO_VALUE && to == NO_VALUE) || selectionVariant == SelectionVariant.DATE -> {
                onFromChanged(newDate)
            }
            // from or to не NO_VALUE
            else -> {
                // When only "to" is set, no branch matches and the click changes nothing.
                when {
                    // если диапазон задан, начинаем заново
                    from != NO_VALUE && to != NO_VALUE -> {
                        onFromChanged(newDate)
                        onToChanged(NO_VALUE)
                    }

                    // если диапазон еще не задан
                    from != NO_VALUE && to == NO_VALUE -> {
                        // Compared as raw millis, not calendar days, so a later instant on the
                        // same date as from still becomes to.
                        if (newDate > from) onToChanged(newDate)
                        else if (newDate == from) { /* nop */
                        } else if (newDate < from) {
                            onToChanged(from)
                            onFromChanged(newDate)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the date is set, so the current time of day is carried over.
     */
    fun Int.yearStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(this, Calendar.JANUARY, 1)
        return calendar.timeInMillis
    }

    /**
     * The day is set to 31. getActualMaximum is read only after the month is December, so it
     * measures December, and the current time of day is kept.
     */
    fun Int.yearEndMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, this)
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.timeInMillis
    }

    /**
     * monthNumber is 0-based as in Calendar, and out-of-range values roll over, since Calendar is
     * lenient by default. The time of day stays at the current clock time.
     */
    fun monthToMillis(year: Int, monthNumber: Int, dayNumber: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthNumber, dayNumber)
        return calendar.timeInMillis
    }

    /**
     * If no default display is found, the result is 0 x 0.
     */
    @Suppress("DEPRECATION")
    fun Context.getScreenSizeIncludingTopBottomBar(): Size {
        val orientation = resources.configuration.orientation

        var width = 0
        var height = 0

        val displayManager = DisplayManagerCompat.getInstance(this)
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

        if (display != null) {
            // From API 30 the metrics are read through a display context. Older versions use the
            // deprecated Display.getMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val displayContext = createDisplayContext(display)
                width = displayContext.resources.displayMetrics.widthPixels
                height = displayContext.resources.displayMetrics.heightPixels
            } else {
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                width = outMetrics.widthPixels
                height = outMetrics.heightPixels
            }
        }
        // Outside portrait the two values are swapped, so the result is given in portrait terms.
        return if (orientation == Configuration.ORIENTATION_PORTRAIT)
            Size(width, height)
        else
            Size(height, width)
    }

    /**
     * Strict on both ends, so from and to are excluded; dayIsMarked handles those two days.
     * Compares raw millis.
     */
    fun dayInRange(day: Long, from: Long, to: Long): Boolean {
        return day != NO_VALUE && from != NO_VALUE && to != NO_VALUE && day > from && day < to
    }

    /**
     * Pixel dimensions returned by getScreenSizeIncludingTopBottomBar.
     */
    internal data class Size(
        val width: Int,
        val height: Int
    )
}
