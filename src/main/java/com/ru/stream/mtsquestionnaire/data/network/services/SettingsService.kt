/*
 * Defines how to fetch the remote Config for the given app data, delivering it or a TnpsError
 * through callbacks.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

interface SettingsService {

    fun getConfig(
        appData: AppData,
        doOnSuccess: (Config) -> Unit,
        doOnError: (TnpsError) -> Unit
    )
}
