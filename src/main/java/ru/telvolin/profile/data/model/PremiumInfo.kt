/*
 * Describes a premium offer with display text, a premium status and a subscription status, and
 * derives flags from them; DEFAULT has empty text and NO_SUBSCRIPTION, so it reports as empty and
 * not premium.
 */
package ru.telvolin.profile.data.model

data class PremiumInfo(
    val name: String,
    val icon: String,
    val description: String,
    val status: Status,
    val subscriptionStatus: SubscriptionStatus,
    val cashBackValue: Long? = null,
    val url: String? = null
) {
    /**
     * True when either name or icon is empty, even if the other is set.
     */
    val isEmpty: Boolean get() = name.isEmpty() || icon.isEmpty()

    /**
     * Needs PREMIUM status plus any subscription status other than NO_SUBSCRIPTION, so NOT_PAID or
     * ERROR still count as premium.
     */
    val isPremium: Boolean get() = status == Status.PREMIUM && subscriptionStatus != SubscriptionStatus.NO_SUBSCRIPTION

    val isUnknown: Boolean get() = subscriptionStatus == SubscriptionStatus.ERROR
    val isKionActive: Boolean get() = subscriptionStatus == SubscriptionStatus.KION_TOP_ACTIVE
    val isKionNotActive: Boolean get() = subscriptionStatus == SubscriptionStatus.KION_TOP_NOT_ACTIVE

    companion object {
        val DEFAULT: PremiumInfo = PremiumInfo("", "", "", Status.NO_PREMIUM, SubscriptionStatus.NO_SUBSCRIPTION)
    }

    enum class Status {
        NO_PREMIUM, PREMIUM;
        companion object {
            /**
             * Maps by position: 0 gives NO_PREMIUM, 1 gives PREMIUM, and any other number gives
             * NO_PREMIUM, so reordering the constants changes the mapping.
             */
            fun of(value: Int) = values().firstOrNull { it.ordinal == value } ?: NO_PREMIUM
        }
    }

    enum class SubscriptionStatus(val value: String) {
        ACTIVE("Активен"), NOT_PAID("Не оплачен"), CONNECTING("Подключается"), NO_SUBSCRIPTION("Нет подписки"),
        ERROR("Ошибка"), KION_TOP_ACTIVE("KION TOP активен"), KION_TOP_NOT_ACTIVE("KION TOP не активен");
        companion object {
            /**
             * Matches the exact display text, unlike Status which maps by position; unknown text
             * gives NO_SUBSCRIPTION.
             */
            fun of(value: String) = values().firstOrNull { it.value == value } ?: NO_SUBSCRIPTION
        }
    }
}
