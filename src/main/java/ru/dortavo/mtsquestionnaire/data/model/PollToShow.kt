package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Данные для отображения опроса.
 *
 * @property id Идентификатор конфигурации опроса
 * @property url URL страницы опроса
 * @property displayDelay Задержка перед показом
 * @property expirationTimeout Таймаут истечения
 * @property eventId Идентификатор события
 * @property questionnaireToken Временный токен опроса
 */
data class PollToShow(
    @SerializedName("config_id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("display_delay") val displayDelay: Long,
    @SerializedName("expiration_timeout") val expirationTimeout: Long,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("tmp_token") val questionnaireToken: String
)
