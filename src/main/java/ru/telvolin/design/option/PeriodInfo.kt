/*
 * Chooses whether a period is shown as its start and end or as a day count. valueOf(Int) maps an
 * ordinal and defaults to START_AND_END.
 */
package ru.telvolin.design.option

/**
 * Информация для отображения периода
 */

enum class PeriodInfo {
    START_AND_END,
    DAYS_COUNT;

    companion object {
        fun valueOf(value: Int): PeriodInfo {
            return when (value) {
                START_AND_END.ordinal -> START_AND_END
                DAYS_COUNT.ordinal -> DAYS_COUNT
                else -> START_AND_END
            }
        }
    }
}
