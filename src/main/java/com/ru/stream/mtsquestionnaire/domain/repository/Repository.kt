/*
 * Defines data access: config and poll fetches that report through success or error callbacks, app
 * data, and a cached poll list that callers read as a mutable list, change, and save back whole
 * through cachePolls.
 */
package com.ru.stream.mtsquestionnaire.domain.repository

import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal interface Repository {

    fun getConfig(doOnSuccess: (ConfigEntity) -> Unit, doOnError: (TnpsError) -> Unit)

    fun getReadyToShowPoll(
        events: List<String>,
        params: Map<String, Any?>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    )

    var appData: AppData

    fun getPolls(): MutableList<Poll>

    fun cachePolls(polls: List<Poll>)

    fun removePolls()
}
