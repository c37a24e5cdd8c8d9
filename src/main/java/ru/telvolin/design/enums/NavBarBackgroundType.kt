/*
 * Background variants for a navigation bar; valueOf(Int) maps 1 to TRANSPARENT and any other
 * integer to NEUTRAL.
 */
package ru.telvolin.design.enums

enum class NavBarBackgroundType {
    NEUTRAL,
    TRANSPARENT;

    companion object {
        fun valueOf(value: Int) =
            when (value) {
                NEUTRAL.ordinal -> NEUTRAL
                TRANSPARENT.ordinal -> TRANSPARENT
                else -> NEUTRAL
            }
    }
}
