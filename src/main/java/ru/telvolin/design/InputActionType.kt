package ru.telvolin.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.design.input.R

/**
 * Иконка действия в поле ввода
 *
 * @property drawableId иконка действия, 0 у NONE
 * @property description описание действия для доступности, 0 у NONE
 */
enum class InputActionType(@DrawableRes val drawableId: Int, @StringRes val description: Int) {
    NONE(0, 0),
    CLEAR(R.drawable.ic_mts_input_clear, R.string.input_button_clear_text),
    COPY(R.drawable.ic_mts_input_copy, R.string.input_button_copy),
    INFO(R.drawable.ic_mts_input_info, R.string.input_button_info);

    companion object {
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: NONE
    }
}
