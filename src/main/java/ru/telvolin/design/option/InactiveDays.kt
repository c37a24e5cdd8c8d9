/*
 * Names which days are blocked from selection. valueOf(Int) turns an ordinal into one of these
 * rules, so 2 gives PAST.
 */
package ru.telvolin.design.option

/**
 * Дни, которые не могут быть выбраны
 */

enum class InactiveDays {
    NO,
    WEEKEND,
    PAST,
    FUTURE;

    companion object {
        fun valueOf(value: Int): InactiveDays {
            return when (value) {
                WEEKEND.ordinal -> WEEKEND
                PAST.ordinal -> PAST
                FUTURE.ordinal -> FUTURE
                // Any number outside 0..3 also yields NO.
                NO.ordinal -> NO
                else -> NO
            }
        }
    }
}
