package ru.telvolin.design

import android.view.Gravity

enum class RadioButtonAlign(
    val gravity: Int,
) {

    /** Отцентрирвание по вертикали, отностиельно центра текста под кнопкой  */
    CENTER(Gravity.CENTER),

    /** Отцентрирвание по вертикали, отностиельно заголовка */
    TOP(Gravity.TOP);

    companion object {
        /**
         * An unknown ordinal falls back to CENTER instead of throwing.
         */
        fun valueOf(value: Int): RadioButtonAlign =
            entries.firstOrNull { it.ordinal == value } ?: CENTER
    }
}
