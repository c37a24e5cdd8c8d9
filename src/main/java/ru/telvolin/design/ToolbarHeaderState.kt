/*
 * Two header modes decoded from an int by ordinal; any unmatched value, such as 5, yields TOOLBAR.
 */
package ru.telvolin.design

enum class ToolbarHeaderState {
    TOOLBAR,
    PROFILE;

    companion object {
        fun valueOf(value: Int): ToolbarHeaderState = when (value) {
            TOOLBAR.ordinal -> TOOLBAR
            PROFILE.ordinal -> PROFILE
            else -> TOOLBAR
        }
    }
}
