/*
 * Decodes an Int by ordinal: 1 gives SECONDARY, while 0 or any unmatched number, such as 7, gives
 * PRIMARY.
 */
package ru.telvolin.design.compose.enums

enum class ButtonBackgroundType {
    PRIMARY,
    SECONDARY;

    companion object {
        fun valueOf(value: Int): ButtonBackgroundType {
            return entries.find { it.ordinal == value } ?: PRIMARY
        }
    }
}
