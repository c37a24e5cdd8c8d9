package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.button.R

/**
 * Background behind a cell button's icon; GHOST draws none.
 */
enum class CellButtonIconBackground(@ColorRes val color: Int, @ColorRes val colorDisabled: Int) {
    GHOST(android.R.color.transparent, android.R.color.transparent),
    SECONDARY(R.color.background_secondary, R.color.background_disabled);

    companion object {
        fun valueOf(value: Int): CellButtonIconBackground = entries.firstOrNull { it.ordinal == value } ?: GHOST
    }
}
