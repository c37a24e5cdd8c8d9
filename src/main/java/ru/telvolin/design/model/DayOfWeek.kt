/*
 * Lists the seven weekdays starting from Monday, so MONDAY has ordinal 0.
 */
package ru.telvolin.design.model

enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
