/*
 * Pairs each counter badge look with its background drawable and text color resource.
 */
package ru.telvolin.design.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.tablayout.R

enum class BadgeState(@DrawableRes val background: Int, @ColorRes val textColor: Int) {
    PRIMARY(
        background = R.drawable.mts_counter_primary_background,
        textColor = R.color.greyscale_0
    ),
    SECONDARY(
        background = R.drawable.mts_counter_secondary_background,
        textColor = R.color.text_primary
    ),
    SECONDARY_ALTERNATIVE(
        background = R.drawable.mts_counter_secondary_alternative_background,
        textColor = R.color.text_primary
    );

    companion object {
        /**
         * Matches by ordinal, so 1 gives SECONDARY; both secondary variants share one text color,
         * and unknown integers give PRIMARY.
         */
        fun valueOf(value: Int) =
            values().firstOrNull { it.ordinal == value } ?: PRIMARY
    }
}
