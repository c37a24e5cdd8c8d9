/*
 * Title arrangements for a navigation bar, chosen from an integer by ordinal.
 */
package ru.telvolin.design.enums

enum class NavBarTitlePositionState {
    TITLE_TOP,
    SUBTITLE_TOP,
    TITLE_ACTION;

    companion object {
        /**
         * For example 2 gives TITLE_ACTION; negative or larger values fall back to TITLE_TOP.
         */
        fun valueOf(value: Int) =
            when (value) {
                TITLE_TOP.ordinal -> TITLE_TOP
                SUBTITLE_TOP.ordinal -> SUBTITLE_TOP
                TITLE_ACTION.ordinal -> TITLE_ACTION
                else -> TITLE_TOP
            }
    }
}
