/*
 * Mutable holder for two Long config values, an event registration timeout and a request interval.
 */
package com.ru.stream.mtsquestionnaire.domain.entity

data class ConfigEntity(
    var eventRegistrationTimeout: Long,
    var requestInterval: Long
)
