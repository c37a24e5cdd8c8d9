package ru.telvolin.profile.view.premium

/**
 * Состояние виджета MTS Premium.
 */
enum class PremiumWidgetStatus {
    ACTIVE, INACTIVE, UNKNOWN
}
