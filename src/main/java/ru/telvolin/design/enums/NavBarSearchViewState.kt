/*
 * Search view switch for a navigation bar; only integer 1 yields ENABLED, and every other value
 * yields DISABLED.
 */
package ru.telvolin.design.enums

enum class NavBarSearchViewState {
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int) =
            when (value) {
                DISABLED.ordinal -> DISABLED
                ENABLED.ordinal -> ENABLED
                else -> DISABLED
            }
    }
}
