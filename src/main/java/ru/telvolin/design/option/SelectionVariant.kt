/*
 * Chooses between picking one date and picking a period. valueOf(Int) maps 1 to PERIOD and any
 * other number to DATE.
 */
package ru.telvolin.design.option

/**
 * Вариант выбора (одна дата или период)
 */

enum class SelectionVariant {
    DATE,
    PERIOD;

    companion object {
        fun valueOf(value: Int): SelectionVariant {
            return when (value) {
                DATE.ordinal -> DATE
                PERIOD.ordinal -> PERIOD
                else -> DATE
            }
        }
    }
}
