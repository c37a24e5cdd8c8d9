/*
 * Bundles the size-dependent avatar resources for each size: diameter and corner radius
 * dimensions, a text style and a background drawable. Callers read all of them from one entry.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ru.telvolin.design.avatar.R

/**
 * EXTRA_SMALL and SMALL share the same text style and differ only in dimensions and drawable;
 * entry order is what valueOf(Int) matches against.
 */
enum class AvatarSize(
    @DimenRes val diameter: Int,
    @DimenRes val cornerRadius: Int,
    @StyleRes val textStyle: Int,
    @DrawableRes val premiumDrawable: Int
) {
    EXTRA_SMALL(
        diameter = R.dimen.mts_avatar_diameter_extra_small,
        cornerRadius = R.dimen.mts_avatar_corner_radius_extra_small,
        textStyle = R.style.MTS_Typography2_C1_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_extra_small
    ),
    SMALL(
        diameter = R.dimen.mts_avatar_diameter_small,
        cornerRadius = R.dimen.mts_avatar_corner_radius_small,
        textStyle = R.style.MTS_Typography2_C1_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_small
    ),
    MEDIUM(
        diameter = R.dimen.mts_avatar_diameter_medium,
        cornerRadius = R.dimen.mts_avatar_corner_radius_medium,
        textStyle = R.style.MTS_Typography2_P4_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_medium
    ),
    LARGE(
        diameter = R.dimen.mts_avatar_diameter_large,
        cornerRadius = R.dimen.mts_avatar_corner_radius_large,
        textStyle = R.style.MTS_Typography2_P3_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_large
    ),
    EXTRA_LARGE(
        diameter = R.dimen.mts_avatar_diameter_extra_large,
        cornerRadius = R.dimen.mts_avatar_corner_radius_extra_large,
        textStyle = R.style.MTS_Typography2_H4_Compact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_extra_large
    );

    companion object {
        /**
         * Returns the entry whose ordinal equals value, so 2 gives MEDIUM; anything outside 0 to 4
         * falls back to EXTRA_SMALL.
         */
        fun valueOf(value: Int) =
            entries.firstOrNull { it.ordinal == value } ?: EXTRA_SMALL
    }
}
