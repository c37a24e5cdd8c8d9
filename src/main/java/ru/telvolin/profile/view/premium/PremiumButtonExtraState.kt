package ru.telvolin.profile.view.premium

/**
 * Дополнительное состояние кнопки MTS Premium.
 */
enum class PremiumButtonExtraState {
    DEFAULT, ERROR, IN_PROGRESS
}
