package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.input.R

/**
 * Размер поля ввода
 *
 * @property inputHeight высота поля
 */
enum class InputSize(@DimenRes val inputHeight: Int) {
    SMALL(R.dimen.mts_input_height_small),
    MEDIUM(R.dimen.mts_input_height_medium),
    LARGE(R.dimen.mts_input_height_large);

    companion object {
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: LARGE
    }
}
