package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Данные о событии для регистрации.
 *
 * @property id Идентификатор события
 * @property params Параметры события
 */
class EventData(
    @SerializedName("id") val id: String,
    @SerializedName("params") val params: Map<String, Any>?
)
