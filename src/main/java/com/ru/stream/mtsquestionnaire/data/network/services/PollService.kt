/*
 * Defines how to fetch the poll to show for the given app data, events and parameters, reporting
 * the result through callbacks.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

interface PollService {

    fun getPoll(
        appData: AppData,
        events: List<String>,
        params: Map<String, Any>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    )
}
