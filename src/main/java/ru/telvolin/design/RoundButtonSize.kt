package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.button.R

/**
 * Round button diameters; the label shows only from MEDIUM up.
 */
enum class RoundButtonSize(@DimenRes val diameter: Int) {
    SMALL(R.dimen.mts_round_button_diameter_small),
    MEDIUM(R.dimen.mts_round_button_diameter_medium),
    LARGE(R.dimen.mts_round_button_diameter_large);

    companion object {
        fun valueOf(value: Int): RoundButtonSize = entries.firstOrNull { it.ordinal == value } ?: SMALL
    }
}
