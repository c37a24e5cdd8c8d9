/*
 * Subscription kinds that getSubscriptionType derives from trial, promo and amount fields.
 */
package ru.telvolin.paysdk.presentation.pay.model

enum class SubscriptionType {
    PLAIN,
    PLAIN_DISCOUNT,
    TRIAL,
    PROMO_PERIOD,
    PROMO_DATE
}
