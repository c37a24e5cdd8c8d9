/*
 * Turns an Int into DATE or PERIOD by ordinal, with DATE for any other value.
 */
package ru.telvolin.design.compose.option

enum class SelectionVariant {
    DATE, PERIOD;

    companion object {
        fun valueOf(value: Int) = when (value) {
            DATE.ordinal -> DATE
            PERIOD.ordinal -> PERIOD
            else -> DATE
        }
    }
}
