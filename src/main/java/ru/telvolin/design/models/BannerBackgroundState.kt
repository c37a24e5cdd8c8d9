/*
 * Maps each banner background state to a color resource. valueOf(Int) finds a state by its
 * ordinal, so 2 gives INVERTED.
 */
package ru.telvolin.design.models

import ru.telvolin.design.banner.R

/**
 * Внутреннии стейты бэкграунда баннеров
 */

enum class BannerBackgroundState(val background: Int) {
    WHITE(R.color.background_primary_elevated),
    GREY(R.color.background_secondary),
    INVERTED(R.color.background_inverted);

    companion object {
        fun valueOf(value: Int): BannerBackgroundState {
            for (bannerBackground in values()){
                if (bannerBackground.ordinal == value) return bannerBackground
            }
            // Any number with no matching ordinal, such as -1 or 3, falls back to WHITE.
            return WHITE
        }
    }
}
