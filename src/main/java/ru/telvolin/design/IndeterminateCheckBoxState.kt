package ru.telvolin.design

/**
 * States of a check box that can also be partly checked.
 */
enum class IndeterminateCheckBoxState {
    UNCHECKED,
    CHECKED,
    INDETERMINATE;

    companion object {
        fun valueOf(value: Int): IndeterminateCheckBoxState = entries.firstOrNull { it.ordinal == value } ?: UNCHECKED
    }
}
