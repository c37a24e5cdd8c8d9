package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.button.R

/**
 * Button colours of each type, in the order of the compose ButtonTypeState.
 */
enum class ButtonTypeState(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val iconColor: Int,
    @DrawableRes val loaderBackground: Int,
) {
    PRIMARY(R.color.control_primary_active, R.color.greyscale_0, R.color.greyscale_0, R.drawable.ic_mts_spinner_always_white_medium),
    PRIMARY_ALTERNATIVE(R.color.control_secondary_active, R.color.text_inverted, R.color.text_inverted, R.drawable.ic_mts_spinner_inverted_medium),
    SECONDARY(R.color.control_tertiary_active, R.color.text_primary, R.color.icon_primary, R.drawable.ic_mts_spinner_default_medium),
    GHOST(R.color.transparent, R.color.text_primary, R.color.icon_primary, R.drawable.ic_mts_spinner_default_medium),
    BLUR(R.color.transparent, R.color.greyscale_0, R.color.greyscale_0, R.drawable.ic_mts_spinner_always_white_medium),
    SECONDARY_INVERTED(R.color.control_alternative, R.color.text_primary, R.color.icon_primary, R.drawable.ic_mts_spinner_default_medium),
    SECONDARY_NEGATIVE(R.color.control_tertiary_active, R.color.text_negative, R.color.text_negative, R.drawable.ic_mts_spinner_default_medium),
    SECONDARY_NEGATIVE_INVERTED(R.color.control_alternative, R.color.text_negative, R.color.text_negative, R.drawable.ic_mts_spinner_default_medium);

    companion object {
        fun valueOf(value: Int): ButtonTypeState = entries.find { it.ordinal == value } ?: PRIMARY
    }
}
