package ru.telvolin.design.wheel.picker.date

/**
 * Months in calendar order; the ordinal is the zero-based month, as in java.util.Calendar.
 */
enum class DateMonth {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    companion object {
        /** The month with [ordinal]; January for a value out of range. */
        fun valueOf(ordinal: Int): DateMonth = entries.getOrElse(ordinal) { JANUARY }
    }
}
