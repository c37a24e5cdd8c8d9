package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса для регистрации события.
 *
 * @property appData Данные о приложении
 * @property events Список событий для регистрации
 */
class RegisterEventBody(
    @SerializedName("metadata") val appData: AppData,
    @SerializedName("events") val events: List<EventData>
)
