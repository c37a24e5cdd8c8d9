package ru.telvolin.design

import ru.telvolin.design.input.R

/**
 * Тип ввода текста
 *
 * @property editButtonDrawableId идентификатор иконки кнопки в поле ввода
 * @property defaultCursorPosition позиция курсора для заполнения поля ввода по умолчанию.
 */
enum class InputTextType(val editButtonDrawableId: Int, val defaultCursorPosition: Int) {
    /** производит обычный текстовый ввод */
    TEXT(R.drawable.ic_mts_input_clear, 0),

    /** производит ввод пароля */
    PASSWORD(R.drawable.ic_mts_input_password_show, 0),

    /** производит ввод денег */
    MONEY(R.drawable.ic_mts_input_clear, 0),

    /** производит ввод дробных чисел */
    DECIMAL(R.drawable.ic_mts_input_clear, 0),

    /** производит ввод мобильных телефонов */
    PHONE_NUMBER(R.drawable.ic_mts_input_clear, 2),

    /** производит ввод даты */
    DATE(R.drawable.ic_mts_input_clear, 0),

    /** производит ввод времени */
    TIME(R.drawable.ic_mts_input_clear, 0);

    companion object {
        /**
         * Matches by declaration order, so reordering entries changes the mapping. For example, 4
         * gives PHONE_NUMBER, while a negative or unknown value such as 99 gives TEXT.
         */
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: TEXT
    }
}
