package ru.telvolin.sso.internal

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ru.telvolin.sso.R

/**
 * The ordinal is the value of the ssoAvatarSize attribute.
 */
enum class AvatarSize(
    @DimenRes val sizeRes: Int,
    @DimenRes val radiusRes: Int,
    @StyleRes val textAppearanceRes: Int,
    @DrawableRes val drawableRes: Int
) {
    LARGE(
        R.dimen.mts_avatar_diameter_large,
        R.dimen.mts_avatar_corner_radius_large,
        R.style.SDKSSOText_H3,
        R.drawable.bg_mts_premium_rounded_large
    )
}
