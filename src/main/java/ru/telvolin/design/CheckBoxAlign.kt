package ru.telvolin.design

import android.view.Gravity

/**
 * Перечисление определяет выравнивание элементов макета Checkbox:
 * * [TOP] – верхнее выравнивание;
 * * [CENTER] – выравнивание по центру (по умолчанию).
 */
enum class CheckBoxAlign(val gravity: Int) {
    CENTER(Gravity.CENTER),
    TOP(Gravity.TOP);

    companion object {
        fun valueOf(value: Int): CheckBoxAlign {
            // XML integers map to entry ordinals, so reordering entries changes what existing
            // layouts mean. Unknown values fall back to CENTER.
            return entries.find { value == it.ordinal } ?: CENTER
        }
    }
}
