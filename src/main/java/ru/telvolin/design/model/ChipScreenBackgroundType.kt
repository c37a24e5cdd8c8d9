/*
 * Pairs each chip screen background's display title with a color resource id, and looks entries up
 * by ordinal or by title.
 */
package ru.telvolin.design.model

import ru.telvolin.design.chip.R

enum class ChipScreenBackgroundType(val title: String, val color: Int) {
    PRIMARY("Primary", R.color.background_primary),
    SECONDARY("Secondary", R.color.background_secondary),
    ;

    companion object {
        /**
         * Unmatched input, such as ordinal 5 or an unknown title, yields PRIMARY instead of
         * throwing.
         */
        fun valueByOrdinal(value: Int): ChipScreenBackgroundType {
            entries.forEach { if (it.ordinal == value) return it }
            return PRIMARY
        }

        fun valueByTitle(title: String): ChipScreenBackgroundType {
            entries.forEach { if (it.title == title) return it }
            return PRIMARY
        }
    }
}
