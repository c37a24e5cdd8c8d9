/*
 * Enumerates the two appearance kinds used by web view event models.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

enum class AppearanceType {
    SINGLE, PREMIUM
}
