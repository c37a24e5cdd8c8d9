package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.input.R

/**
 * Цвет фона поля ввода
 *
 * @property backgroundRes фон поля
 * @property errorBackgroundRes фон поля в состоянии ошибки
 * @property optionalBackgroundRes фон необязательной подписи
 */
enum class InputBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int,
) {
    PRIMARY(R.drawable.mts_input_background_primary, R.drawable.mts_input_background_error, R.drawable.mts_input_background_secondary),
    SECONDARY(R.drawable.mts_input_background_secondary, R.drawable.mts_input_background_error, R.drawable.mts_input_background_primary);

    companion object {
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: PRIMARY
    }
}
