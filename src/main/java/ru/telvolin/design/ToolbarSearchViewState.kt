/*
 * Search view on or off, decoded from a stored int by ordinal; unmatched values give DISABLED.
 */
package ru.telvolin.design

enum class ToolbarSearchViewState {
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int): ToolbarSearchViewState = when (value) {
            DISABLED.ordinal -> DISABLED
            ENABLED.ordinal -> ENABLED
            else -> DISABLED
        }
    }
}
