/*
 * Holds a wheel date picker's state (min and max bounds, the selected date and which wheels are
 * shown) and builds the string list each wheel displays. Setters for bounds, selected date and
 * visibility notify the listener through onConfigsChanged. The year, month and day setters instead
 * mutate the selected DateModel in place, call updateModel and fire the matching change callback.
 * The list builders compare selectedDate with minDate and maxDate, so the month and day wheels are
 * trimmed in the border year and month. getDayList reads month and year from the listener rather
 * than from selectedDate.
 */
package ru.telvolin.design.wheel.picker.date

/**
 * Factory for date picker.
 *
 * @param datePickerListener listener
 * @param months month names
 */
internal class DatePickerFactory(private val datePickerListener: DatePickerListener, private val months: Array<String>) {

    /**
     * Month arguments run 0..11 here, matching MIN_MONTH and MAX_MONTH, so the defaults span the
     * first day of 1900 to the last day of 2100.
     */
    var minDate: DateModel = DateModel(DateUtils.getTimeMiles(MIN_YEAR, MIN_MONTH, MIN_DAY))
    var maxDate: DateModel = DateModel(DateUtils.getTimeMiles(MAX_YEAR, MAX_MONTH, MAX_DAY))

    var daysIsVisible: Boolean = true
    var monthsIsVisible: Boolean = true
    var yearsIsVisible: Boolean = true

    /**
     * Starts at the current time; the year, month and day setters change this instance instead of
     * replacing it.
     */
    var selectedDate: DateModel = DateModel(DateUtils.getCurrentTime())
    /**
     * First month index shown by the month wheel, written as a side effect of getMonthList; for
     * example, it is 3 when the selected year is the min year and minDate's month index is 3.
     */
    var monthMin: Int = 0

    fun setMaxDate(maxDate: Long) {
        this.maxDate = DateModel(maxDate)
        datePickerListener.onConfigsChanged()
    }

    fun setMinDate(minDate: Long) {
        this.minDate = DateModel(minDate)
        datePickerListener.onConfigsChanged()
    }

    fun setSelectedDate(selectedDate: Long) {
        this.selectedDate = DateModel(selectedDate)
        datePickerListener.onConfigsChanged()
    }

    /**
     * After the year changes, the month is pulled back inside the bounds. It moves up to minDate's
     * month in the min year, or down to maxDate's month when the year is at or past the max year.
     * The day is not adjusted here.
     */
    fun setSelectedYear(year: Int) {
        selectedDate.setYear(year)
        if (selectedDate.getYear() == minDate.getYear() &&
            selectedDate.getMonth() < minDate.getMonth()
        ) {
            selectedDate.setMonth(minDate.getMonth())
        } else if (selectedDate.getYear() >= maxDate.getYear() &&
            selectedDate.getMonth() > maxDate.getMonth()
        ) {
            selectedDate.setMonth(maxDate.getMonth())
        }
        selectedDate.updateModel()
        datePickerListener.onYearChanged()
    }

    fun setSelectedMonth(month: Int) {
        selectedDate.setMonth(month)
        selectedDate.updateModel()
        datePickerListener.onMonthChanged()
    }

    fun setSelectedDay(day: Int) {
        selectedDate.setDay(day)
        selectedDate.updateModel()
        datePickerListener.onDayChanged()
    }

    fun setIsVisibleDays(isVisible: Boolean) {
        // Only this visibility setter skips the callback when the value is unchanged.
        if (daysIsVisible == isVisible) return
        daysIsVisible = isVisible
        datePickerListener.onConfigsChanged()
    }

    fun setIsVisibleMonths(isVisible: Boolean) {
        monthsIsVisible = isVisible
        datePickerListener.onConfigsChanged()
    }

    fun setIsVisibleYears(isVisible: Boolean) {
        yearsIsVisible = isVisible
        datePickerListener.onConfigsChanged()
    }

    /**
     * isBorderMonth also requires the year to match, so it implies isBorderYear.
     */
    fun isBorderYear(): Boolean {
        return isMinYear() || isMaxYear()
    }

    fun isBorderMonth(): Boolean {
        return isMinMonth() || isMaxMonth()
    }

    private fun isMinYear(): Boolean {
        return selectedDate.getYear() == minDate.getYear()
    }

    private fun isMaxYear(): Boolean {
        return selectedDate.getYear() == maxDate.getYear()
    }

    private fun isMinMonth(): Boolean {
        return selectedDate.getMonth() == minDate.getMonth() && isMinYear()
    }

    private fun isMaxMonth(): Boolean {
        return selectedDate.getMonth() == maxDate.getMonth() && isMaxYear()
    }

    /**
     * @return List<String>
     */
    fun getDayList(): List<String> {

        // Leap years are those divisible by 4 but not by 100, or divisible by 400. For example,
        // 2000 gives 29 days and 1900 gives 28.
        val daysLimit = when (datePickerListener.month) {
            DateMonth.JANUARY, DateMonth.MARCH, DateMonth.MAY, DateMonth.JULY, DateMonth.AUGUST, DateMonth.OCTOBER, DateMonth.DECEMBER -> 31
            DateMonth.FEBRUARY -> {
                val year = datePickerListener.year
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29
                else 28
            }
            else -> 30
        }
        val daysList = mutableListOf<String>()
        for (i in 1..daysLimit) {
            if (i < LONG_NUMBER_THRESHOLD) {
                daysList.add("0" + i)
            } else {
                daysList.add(i.toString())
            }
        }

        // In the max month this keeps days 1..maxDay (subList's end is exclusive, so maxDay 15
        // keeps "01".."15"). In the min month it starts at minDay. An out-of-range bound, such as
        // maxDay 31 in a 30-day month, makes subList throw, and the full list is used instead. The
        // max check runs first.
        val day = if (isMaxMonth()) {
            val maxIndex = maxDate.getDay()
            runCatching { daysList.subList(0, maxIndex) }.getOrDefault(daysList)
        } else if (isMinMonth()) {
            val minIndex = minDate.getDay() - 1
            runCatching { daysList.subList(minIndex, daysList.size) }.getOrDefault(daysList)
        } else {
            daysList
        }
        return day
    }

    /**
     * @return List<String>
     */
    fun getMonthList(): List<String> {
        val monthsLimit: Int
        // Worked example: with min and max both in one year at month indexes 3 and 5, the wheel
        // shows months[3], months[4] and months[5].
        monthsLimit = if (selectedDate.getYear() == maxDate.getYear()) {
            maxDate.getMonth() + 1
        } else {
            months.size
        }
        monthMin = if (selectedDate.getYear() == minDate.getYear()) {
            minDate.getMonth()
        } else {
            0
        }
        val monthList = mutableListOf<String>()
        for (i in monthMin until monthsLimit) {
            monthList.add(months[i])
        }
        return monthList
    }

    /**
     * @return List<String>
     */
    fun getYearList(): List<String> {
        val yearList = mutableListOf<String>()
        // Inclusive range: the defaults 1900..2100 give 201 entries.
        val yearsCount = maxDate.getYear() - minDate.getYear() + 1
        for (i in 0 until yearsCount) {
            yearList.add("${minDate.getYear() + i}")
        }
        return yearList
    }

    companion object {
        const val MIN_YEAR = 1900
        const val MAX_YEAR = 2100

        const val MIN_MONTH = 0
        const val MAX_MONTH = 11

        const val MIN_DAY = 1
        const val MAX_DAY = 31

        const val MIN_HOUR = 0
        const val MAX_HOUR = 23

        const val MIN_MINUTE = 0
        const val MAX_MINUTE = 59

        /**
         * Days below this value get a leading zero.
         */
        const val LONG_NUMBER_THRESHOLD = 10
    }
}
