package ru.dortavo.mtsquestionnaire.data.model

import com.google.gson.annotations.SerializedName

/**
 * Данные о приложении.
 *
 * @property applicationId Идентификатор приложения
 * @property token Токен
 * @property msisdnMain Primary номер телефона
 * @property msisdnSlave Secondary номер телефона
 * @property operationSystem Операционная система
 * @property operationSystemVersion Версия операционной системы
 * @property releaseVersion Версия приложения
 * @property isDarkMode Признак темной темы
 */
data class AppData(
    @SerializedName("app_id") val applicationId: String,
    @SerializedName("token") val token: String?,
    @SerializedName("main") val msisdnMain: String?,
    @SerializedName("slave") val msisdnSlave: String?,
    @SerializedName("os") val operationSystem: String,
    @SerializedName("os_version") val operationSystemVersion: String,
    @SerializedName("release_version") val releaseVersion: String,
    @SerializedName("is_dark_mode") val isDarkMode: Boolean = false
)
