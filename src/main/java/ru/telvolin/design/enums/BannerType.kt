/*
 * Ties each banner type to its corner radius dimension; PRIMARY and SECONDARY share the default
 * radius, while TERTIARY has its own.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import ru.telvolin.design.banner.R

enum class BannerType(@DimenRes val radius: Int){
    PRIMARY(radius = R.dimen.mts_banner_default_corner_radius),
    SECONDARY(radius = R.dimen.mts_banner_default_corner_radius),
    TERTIARY(radius = R.dimen.mts_banner_tertiary_corner_radius);

    companion object {
        /**
         * Ordinal lookup; out-of-range integers fall back to PRIMARY.
         */
        fun valueOf(value: Int) =
            when (value) {
                PRIMARY.ordinal -> PRIMARY
                SECONDARY.ordinal -> SECONDARY
                TERTIARY.ordinal -> TERTIARY
                else -> PRIMARY
            }
    }
}
