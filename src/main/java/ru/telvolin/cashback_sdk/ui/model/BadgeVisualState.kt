/*
 * Maps each badge presentation to the ordered list of BadgeLogo frames it shows. Static states
 * hold a single frame, while animated states run six: a start frame, KION, MUSIC, URENT, a middle
 * frame and a finish frame.
 */
package ru.telvolin.cashback_sdk.ui.model

import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.CASHBACK
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.KION
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.MUSIC
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.PREMIUM_CASHBACK_FINISH
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.PREMIUM_CASHBACK_START
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.PREMIUM_FINISH
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.PREMIUM_MAIN
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.PREMIUM_START
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo.URENT

internal sealed interface BadgeVisualState {

    /**
     * Each getter calls listOf on every read, so callers get a fresh list each time.
     */
    val typeOfBadges: List<BadgeLogo>

    data object PremiumStatic : BadgeVisualState {
        override val typeOfBadges: List<BadgeLogo>
            get() = listOf(PREMIUM_START)
    }

    data object CashbackStatic : BadgeVisualState {
        override val typeOfBadges: List<BadgeLogo>
            get() = listOf(PREMIUM_CASHBACK_START)
    }

    data object PremiumAnimated : BadgeVisualState {
        override val typeOfBadges: List<BadgeLogo>
            get() = listOf(
                PREMIUM_START,
                KION,
                MUSIC,
                URENT,
                CASHBACK,
                PREMIUM_FINISH,
            )
    }

    /**
     * Differs from PremiumAnimated in its start, middle and finish frames: PREMIUM_CASHBACK_START,
     * PREMIUM_MAIN and PREMIUM_CASHBACK_FINISH replace PREMIUM_START, CASHBACK and PREMIUM_FINISH.
     */
    data object CashbackAnimated : BadgeVisualState {
        override val typeOfBadges: List<BadgeLogo>
            get() = listOf(
                PREMIUM_CASHBACK_START,
                KION,
                MUSIC,
                URENT,
                PREMIUM_MAIN,
                PREMIUM_CASHBACK_FINISH,
            )
    }
}
