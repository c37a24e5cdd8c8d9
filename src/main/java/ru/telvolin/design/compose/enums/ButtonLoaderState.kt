/*
 * Decodes an Int by ordinal: 1 gives ENABLED, while 0 or any unmatched number, such as -1, gives
 * DISABLED.
 */
package ru.telvolin.design.compose.enums

enum class ButtonLoaderState {
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int): ButtonLoaderState {
            return entries.find { it.ordinal == value } ?: DISABLED
        }
    }
}
