/*
 * Ordinal order, with Monday as 0, sets CalendarMonth's leading padding count.
 */
package ru.telvolin.design.compose.model

enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;
}
