/*
 * Maps a stored Int back to its constant by ordinal, so any Int outside 0 to 3 yields NO.
 */
package ru.telvolin.design.compose.option

enum class InactiveDays {
    NO, WEEKEND, PAST, FUTURE;

    companion object {
        fun valueOf(value: Int) = when (value) {
            NO.ordinal -> NO
            WEEKEND.ordinal -> WEEKEND
            PAST.ordinal -> PAST
            FUTURE.ordinal -> FUTURE
            else -> NO
        }
    }
}
