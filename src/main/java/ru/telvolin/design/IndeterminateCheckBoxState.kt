package ru.telvolin.design

import androidx.annotation.StringRes
import ru.telvolin.design.checkbox.R

/**
 * States of a check box that can also be partly checked.
 */
enum class IndeterminateCheckBoxState(@StringRes val stringId: Int) {
    UNCHECKED(R.string.checkbox_state_unchecked),
    CHECKED(R.string.checkbox_state_checked),
    INDETERMINATE(R.string.checkbox_state_indeterminate);

    companion object {
        fun valueOf(value: Int): IndeterminateCheckBoxState = entries.firstOrNull { it.ordinal == value } ?: UNCHECKED
    }
}
