package ru.telvolin.design.enum_

import ru.telvolin.design.cell.R

/**
 * Тип счетчика ячейки: задает цвет фона индикатора.
 */
enum class CounterType(val backgroundColor: Int) {
    PRIMARY(R.color.accent_active),
    SECONDARY(R.color.text_secondary),
}
