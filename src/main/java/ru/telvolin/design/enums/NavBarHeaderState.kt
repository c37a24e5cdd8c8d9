/*
 * Header modes for a navigation bar, resolved by ordinal; any integer other than 1 gives NAVBAR.
 */
package ru.telvolin.design.enums

enum class NavBarHeaderState {
    NAVBAR,
    PROFILE;

    companion object {
        fun valueOf(value: Int) =
            when (value) {
                NAVBAR.ordinal -> NAVBAR
                PROFILE.ordinal -> PROFILE
                else -> NAVBAR
            }
    }

}
