package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ с данными опроса.
 *
 * @property poll Объект опроса, может быть null
 */
class PollResponse(@SerializedName("poll") val poll: PollToShow?)
