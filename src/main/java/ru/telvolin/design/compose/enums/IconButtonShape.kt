/*
 * Decodes an Int by ordinal: 1 gives ROUND, while 0 or any unmatched number gives SQUARE.
 */
package ru.telvolin.design.compose.enums

enum class IconButtonShape {
    SQUARE,
    ROUND;

    companion object {
        fun valueOf(value: Int): IconButtonShape {
            return entries.find { it.ordinal == value } ?: SQUARE
        }
    }
}
