package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.button.R

/**
 * Round button colours, in the order of ButtonTypeState.
 */
enum class RoundButtonType(@ColorRes val backgroundColor: Int) {
    PRIMARY(R.color.control_primary_active),
    PRIMARY_ALTERNATIVE(R.color.control_secondary_active),
    SECONDARY(R.color.control_tertiary_active),
    GHOST(R.color.transparent);

    companion object {
        fun valueOf(value: Int): RoundButtonType = entries.firstOrNull { it.ordinal == value } ?: PRIMARY
    }
}
