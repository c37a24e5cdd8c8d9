package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.button.R

/**
 * Colour of a cell button's action text and icon.
 */
enum class CellButtonType(@ColorRes val textColor: Int) {
    POSITIVE(R.color.text_primary_link),
    NEGATIVE(R.color.text_negative);

    companion object {
        fun valueOf(value: Int): CellButtonType = entries.firstOrNull { it.ordinal == value } ?: POSITIVE
    }
}
