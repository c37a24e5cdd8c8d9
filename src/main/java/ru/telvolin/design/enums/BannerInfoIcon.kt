/*
 * Picks a banner status icon drawable from the icon kind and the banner background state, and
 * resolves an icon kind from an integer.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import ru.telvolin.design.banner.R
import ru.telvolin.design.models.BannerBackgroundState

public enum class BannerInfoIcon {
    SUCCESS,
    INFO,
    ERROR,
    WARNING;

    /**
     * Only BannerBackgroundState.INVERTED selects the inverted variant; every other state gets the
     * regular icon, so ERROR on any other background gives the plain error drawable.
     */
    @DrawableRes
    public fun drawableId(state: BannerBackgroundState): Int = when(this) {
        SUCCESS -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_success_inverted
            else -> R.drawable.ic_mts_banner_success
        }
        INFO -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_info_inverted
            else -> R.drawable.ic_mts_banner_info
        }
        ERROR -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_error_inverted
            else -> R.drawable.ic_mts_banner_error
        }
        WARNING -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_warning_inverted
            else -> R.drawable.ic_mts_banner_warning
        }
    }

    public companion object {
        /**
         * An unknown integer returns null rather than a default entry, so callers must handle a
         * missing icon.
         */
        public fun valueOf(value: Int): BannerInfoIcon? =
            when (value) {
                SUCCESS.ordinal -> SUCCESS
                INFO.ordinal -> INFO
                ERROR.ordinal -> ERROR
                WARNING.ordinal -> WARNING
                else -> null
            }
    }
}
