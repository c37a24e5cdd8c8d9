package ru.telvolin.design.enum_

import androidx.annotation.DimenRes
import ru.telvolin.design.cell.R

/**
 * Горизонтальные отступы ячейки, задаются атрибутом cellHorizontalPadding.
 */
enum class CellHorizontalPadding(@DimenRes private val paddingHorizontal: Int) {
    DP_20(R.dimen.mts_cell_horizontal_padding_20),
    DP_16(R.dimen.mts_cell_horizontal_padding_16),
    DP_12(R.dimen.mts_cell_horizontal_padding_12);

    @DimenRes
    fun getPaddingHorizontal(): Int = paddingHorizontal

    companion object {
        fun valueOf(value: Int): CellHorizontalPadding = entries.firstOrNull { it.ordinal == value } ?: DP_20
    }
}
