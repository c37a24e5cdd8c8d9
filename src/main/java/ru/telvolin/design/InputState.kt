package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.input.R

/**
 * Состояние поля ввода
 *
 * @property drawableId иконка состояния, 0 у NONE
 * @property labelColor цвет верхней и нижней подписи
 */
enum class InputState(@DrawableRes val drawableId: Int, @ColorRes val labelColor: Int) {
    SUCCESS(R.drawable.ic_mts_edit_text_success, R.color.text_secondary),
    ERROR(R.drawable.ic_mts_edit_text_error, R.color.text_negative),
    NONE(0, R.color.text_secondary);

    /** Фон поля ввода для этого состояния и типа фона. */
    @DrawableRes
    fun editTextBackground(backgroundType: InputBackgroundType): Int =
        if (this == ERROR) backgroundType.errorBackgroundRes else backgroundType.backgroundRes

    companion object {
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: NONE
    }
}
