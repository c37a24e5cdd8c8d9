/*
 * Two title position modes decoded from an int by ordinal; any other value, such as -1, gives
 * TITLE_TOP.
 */
package ru.telvolin.design

enum class ToolbarTitlePositionState {
    TITLE_TOP,
    SUBTITLE_TOP;

    companion object {
        fun valueOf(value: Int): ToolbarTitlePositionState = when (value) {
            TITLE_TOP.ordinal -> TITLE_TOP
            SUBTITLE_TOP.ordinal -> SUBTITLE_TOP
            else -> TITLE_TOP
        }
    }
}
