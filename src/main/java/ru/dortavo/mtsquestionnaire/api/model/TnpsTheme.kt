package ru.dortavo.mtsquestionnaire.api.model

/**
 * Тема запрашиваемых опросов
 */
enum class TnpsTheme {
    LIGHT,
    DARK
}
