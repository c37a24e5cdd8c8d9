package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ на опрос пользователя.
 *
 * @property id Временный токен опроса
 * @property actionType Тип действия пользователя
 */
class QuestionnaireResponse(
    @SerializedName("tmp_token") val id: String,
    @SerializedName("sub_status") val actionType: String
)
