/*
 * Maps models between layers: server configuration becomes a domain ConfigEntity, the API-side
 * AppData is copied field by field into the data-layer AppData, and an error description string is
 * classified into a TnpsError.
 */
package com.ru.stream.mtsquestionnaire.data.models.mapper

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.data_models.AppData as ApiAppData

fun Config.toDomain(): ConfigEntity {
    return ConfigEntity(
        eventRegistrationTimeout = eventRegistrationTimeout,
        requestInterval = requestInterval
    )
}

fun ApiAppData.toData(): AppData {
    return AppData(
        applicationId = this.applicationId,
        token = this.token,
        msisdnMain = this.msisdnMain,
        msisdnSlave = this.msisdnSlave,
        operationSystem = this.operationSystem,
        operationSystemVersion = this.operationSystemVersion,
        releaseVersion = this.releaseVersion,
        isDarkMode = this.isDarkMode
    )
}

/**
 * Picks the error type by substring match in the order shown, so the first match wins; null, empty
 * or whitespace-only text gives Unknown.
 */
fun getErrorBy(description: String?): TnpsError {
    return if (!description.isNullOrBlank()) {
        when {
            // Matching is case-sensitive, so "failed to connect" would fall through to Unknown.
            description.contains("Failed to connect") -> TnpsError.NotConnected()
            description.contains("Unable to resolve host") -> TnpsError.UnknownHost()
            description.contains("connect timed out") -> TnpsError.Timeout()
            else -> TnpsError.Unknown()
        }
    } else {
        TnpsError.Unknown()
    }
}
