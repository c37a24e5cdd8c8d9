/*
 * Mutable app identity record: application id, OS name and version, release version, optional
 * token and msisdn values, and a dark-mode flag defaulting to false.
 */
package com.ru.stream.mtsquestionnaire.data_models

data class AppData(
    var applicationId: String,
    var token: String?,
    var msisdnMain: String?,
    var msisdnSlave: String?,
    var operationSystem: String,
    var operationSystemVersion: String,
    var releaseVersion: String,
    var isDarkMode: Boolean = false
)
