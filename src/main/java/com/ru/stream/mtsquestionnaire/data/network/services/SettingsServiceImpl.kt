/*
 * Fetches the remote Config by posting a ConfigRequest through a new NetworkService and parsing
 * the body into a ConfigResponse. A null parse result or a response without a config becomes a
 * ParserError. Transport failures pass straight to doOnError.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.data.network.common.ResponseParser
import com.ru.stream.mtsquestionnaire.data.network.requests.ConfigRequest
import com.ru.stream.mtsquestionnaire.data.network.responses.ConfigResponse
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal class SettingsServiceImpl constructor(val logger: TnpsLogger?) : SettingsService {

    override fun getConfig(appData: AppData, doOnSuccess: (Config) -> Unit, doOnError: (TnpsError) -> Unit) {
        val request = ConfigRequest(appData)
        // No timeout is passed, so the default of 0 applies and OkHttp sets no limit on the whole
        // call.
        val service = NetworkService(logger)
        service.execute(
            request.makePostRequest(),
            onResponse = { response ->
                val responseObj =
                    ResponseParser().parseResponse(response, ConfigResponse::class.java) as ConfigResponse?

                val config = responseObj?.config
                if (config == null) doOnError(TnpsError.ParserError()) else doOnSuccess(config)
            },
            onFailure = doOnError
        )
    }
}
