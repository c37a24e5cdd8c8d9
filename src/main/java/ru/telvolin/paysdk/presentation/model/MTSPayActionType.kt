/*
 * Follow-up action carried by a result; NOTHING is the result message's default.
 */
package ru.telvolin.paysdk.presentation.model

enum class MTSPayActionType {
    SHOULD_OPEN_AUTO_PAYMENT_SETTINGS,
    SHOULD_OPEN_SUPPORT,
    NOTHING
}
