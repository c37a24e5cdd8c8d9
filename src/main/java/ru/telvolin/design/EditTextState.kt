/*
 * Defines the SUCCESS, ERROR and NONE states of an edit text, with a drawable for each state and a
 * lookup from a stored integer back to a state.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.edittext.R

@Deprecated("Используйте InputState", ReplaceWith("InputState", "ru.telvolin.design.InputState"))
enum class EditTextState {
    SUCCESS,
    ERROR,
    NONE;

    @DrawableRes
    fun getDrawableId(): Int =
        when (this) {
            SUCCESS -> R.drawable.ic_mts_edit_text_success
            ERROR -> R.drawable.ic_mts_edit_text_error
            // -1 is not a drawable id, so callers must check for NONE before loading the icon.
            NONE -> -1
        }

    companion object {
        /**
         * Matches on ordinal; any other integer, negatives included, falls back to NONE.
         */
        fun valueOf(value: Int): EditTextState = when (value) {
            SUCCESS.ordinal -> SUCCESS
            ERROR.ordinal -> ERROR
            NONE.ordinal -> NONE
            else -> NONE
        }
    }
}
