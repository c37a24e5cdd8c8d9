/*
 * Converts an Int to a constant by ordinal; any value other than 0 or 1 gives START_AND_END.
 */
package ru.telvolin.design.compose.option

enum class PeriodInfo {
    START_AND_END, DAYS_COUNT;

    companion object {
        fun valueOf(value: Int) = when (value) {
            START_AND_END.ordinal -> START_AND_END
            DAYS_COUNT.ordinal -> DAYS_COUNT
            else -> START_AND_END
        }
    }
}
