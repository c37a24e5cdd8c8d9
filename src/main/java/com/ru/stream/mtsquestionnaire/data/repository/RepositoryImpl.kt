/*
 * Implements the domain Repository by gating both network fetches on a settable appData and
 * passing poll caching to local storage. appData must be assigned before either fetch. Until then,
 * both fetches report EmptyAppData synchronously on the caller's thread, while network results
 * arrive later from the services' callbacks. Config is mapped to a ConfigEntity before delivery,
 * but polls pass through unchanged.
 */
package com.ru.stream.mtsquestionnaire.data.repository

import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorage
import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data.models.mapper.toData
import com.ru.stream.mtsquestionnaire.data.models.mapper.toDomain
import com.ru.stream.mtsquestionnaire.data.network.services.PollService
import com.ru.stream.mtsquestionnaire.data.network.services.SettingsService
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

class RepositoryImpl(
    private val cacheManager: PollsLocalStorage,
    private val settingsService: SettingsService,
    private val pollService: PollService
) : Repository {

    /**
     * Holds the domain-side app data, which toData converts into the network model on each fetch.
     */
    override var appData: AppData? = null

    override fun getConfig(
        doOnSuccess: (ConfigEntity) -> Unit,
        doOnError: (TnpsError) -> Unit
    ) {
        // The property is read once into a local so the null check and the use see the same value,
        // since a mutable property cannot be smart-cast.
        val appDataValue = appData
        if (appDataValue == null) {
            doOnError(TnpsError.EmptyAppData())
        } else {
            settingsService.getConfig(appDataValue.toData(),
                { config ->
                    val configEntity = config.toDomain()
                    doOnSuccess(configEntity)
                },
                doOnError)
        }
    }

    override fun getReadyToShowPoll(
        events: List<String>,
        params: Map<String, Any>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    ) {
        val appDataValue = appData
        if (appDataValue == null) {
            doOnError(TnpsError.EmptyAppData())
        } else {
            pollService.getPoll(
                appDataValue.toData(),
                events,
                params,
                requestTimeout,
                doOnSuccess,
                doOnError
            )
        }
    }

    /**
     * Storage calls are passed straight through, with no mapping and no network access.
     */
    override fun getPolls(): List<Poll> {
        return cacheManager.getPolls()
    }

    override fun cachePolls(polls: List<Poll>) {
        cacheManager.cachePolls(polls)
    }

    override fun removePolls() {
        cacheManager.removePolls()
    }
}
