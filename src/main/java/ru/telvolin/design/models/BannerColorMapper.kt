/*
 * Picks title and text color resources for a banner from its type and background state, both fixed
 * when the object is built. Only an INVERTED background switches either color.
 */
package ru.telvolin.design.models

import ru.telvolin.design.banner.R
import ru.telvolin.design.enums.BannerType

/**
 * Дата класс для стилизации стейтов баннеров
 */

data class BannerColorMapper(
    val bannerType: BannerType,
    val backgroundState: BannerBackgroundState
) {

    /**
     * The title color is the same for every type: text_inverted on an INVERTED background and
     * text_primary on WHITE or GREY.
     */
    val titleColor: Int = when (bannerType) {
        BannerType.PRIMARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_inverted
            else -> R.color.text_primary
        }

        BannerType.SECONDARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_inverted
            else -> R.color.text_primary
        }

        BannerType.TERTIARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_inverted
            else -> R.color.text_primary
        }
    }

    /**
     * PRIMARY and SECONDARY give text_tertiary on INVERTED and text_secondary otherwise.
     */
    val textColor: Int = when (bannerType) {
        BannerType.PRIMARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_tertiary
            else -> R.color.text_secondary
        }

        BannerType.SECONDARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_tertiary
            else -> R.color.text_secondary
        }

        // TERTIARY body text reuses the title colors, so GREY gives text_primary rather than
        // text_secondary.
        BannerType.TERTIARY -> when (backgroundState) {
            BannerBackgroundState.INVERTED -> R.color.text_inverted
            else -> R.color.text_primary
        }
    }
}
