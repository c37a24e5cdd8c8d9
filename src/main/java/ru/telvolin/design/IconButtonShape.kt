package ru.telvolin.design

/** Форма кнопки с иконкой. */
enum class IconButtonShape {
    /** Квадратная форма. */
    SQUARE,

    /** Круглая форма. */
    ROUND;

    companion object {

        /**
         * Получить форму по ее идентификатору.
         *
         * @param value идентификатор формы
         */
        fun valueOf(value: Int): IconButtonShape {
            // Matches by ordinal. Any unknown or negative id gives SQUARE.
            return entries.firstOrNull { it.ordinal == value } ?: SQUARE
        }
    }
}
