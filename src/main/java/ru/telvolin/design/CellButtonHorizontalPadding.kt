package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.button.R

/**
 * Horizontal padding of a cell button, set by cellButtonHorizontalPadding.
 */
enum class CellButtonHorizontalPadding(@DimenRes val paddingHorizontal: Int) {
    DP_12(R.dimen.mts_button_small_horizontal_padding),
    DP_16(R.dimen.mts_button_medium_horizontal_padding),
    DP_20(R.dimen.mts_button_large_horizontal_padding);

    companion object {
        fun valueOf(value: Int): CellButtonHorizontalPadding = entries.firstOrNull { it.ordinal == value } ?: DP_20
    }
}
