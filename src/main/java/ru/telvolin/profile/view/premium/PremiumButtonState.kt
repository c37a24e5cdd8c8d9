package ru.telvolin.profile.view.premium

/**
 * Состояние кнопки MTS Premium; порядок констант соответствует значению атрибута mtsProfileState.
 */
enum class PremiumButtonState {
    ACTIVE, INACTIVE, DEFAULT
}
