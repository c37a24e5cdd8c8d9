/*
 * Lists each badge frame with an optional drawable and how long it stays shown, in milliseconds.
 */
package ru.telvolin.cashback_sdk.ui.model

import androidx.annotation.DrawableRes

import ru.telvolin.cashback_sdk.R

enum class BadgeLogo(
    @DrawableRes val mainIcon: Int? = null,
    val interval: Long,
) {
    /**
     * The two PREMIUM_CASHBACK entries carry no icon, so mainIcon stays null for them.
     */
    PREMIUM_CASHBACK_START(
        interval = 5000L,
    ),

    PREMIUM_CASHBACK_FINISH(
        interval = 5000L,
    ),

    /**
     * KION, MUSIC and URENT show for 1500 ms, shorter than the 5000 ms premium and cashback frames
     * and the 3000 ms PREMIUM_MAIN.
     */
    KION(
        mainIcon = R.drawable.ic_cashback_sdk_badge_kion,
        interval = 1500L,
    ),

    MUSIC(
        mainIcon = R.drawable.ic_cashback_sdk_badge_music,
        interval = 1500L,
    ),

    URENT(
        mainIcon = R.drawable.ic_cashback_sdk_badge_urent,
        interval = 1500L,
    ),

    PREMIUM_START(
        mainIcon = R.drawable.ic_cashback_sdk_badge_premium,
        interval = 5000L,
    ),

    PREMIUM_FINISH(
        mainIcon = R.drawable.ic_cashback_sdk_badge_premium,
        interval = 5000L,
    ),

    PREMIUM_MAIN(
        mainIcon = R.drawable.ic_cashback_sdk_badge_premium,
        interval = 3000L,
    ),

    CASHBACK(
        mainIcon = R.drawable.ic_cashback_sdk_badge_cashback,
        interval = 5000L,
    ),
}
