/*
 * Pairs title styles with text appearance resources; valueOf matches by ordinal, so reordering
 * entries changes what a stored int selects.
 */
package ru.telvolin.design

import ru.telvolin.design.divider.R

enum class TitleStyle(val textAppearance: Int) {
    COMPACT(R.style.MTS_Typography2_H4_Compact),
    WIDE(R.style.MTS_Typography2_H4_Wide);

    companion object {
        // Unknown ordinals fall back to COMPACT
        fun valueOf(value: Int): TitleStyle = entries.find { it.ordinal == value } ?: COMPACT
    }
}
