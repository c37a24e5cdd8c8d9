/*
 * Fetches one poll by building a PollRequest and posting it through a new NetworkService that uses
 * requestTimeout. The response body is then parsed into a PollResponse. A null parse result and a
 * parsed response without a poll both become a ParserError. Transport failures go straight to
 * doOnError.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data.network.common.ResponseParser
import com.ru.stream.mtsquestionnaire.data.network.requests.PollRequest
import com.ru.stream.mtsquestionnaire.data.network.responses.PollResponse
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal class PollServiceImpl(val logger: TnpsLogger?) : PollService {

    override fun getPoll(
        appData: AppData,
        events: List<String>,
        params: Map<String, Any>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    ) {
        val request = PollRequest(appData, events, params)
        // A new client is built for each call, so each request gets its own timeout in seconds.
        val service = NetworkService(logger, requestTimeout)
        service.execute(
            request.makePostRequest(),
            onResponse = { response ->
                val responseObj =
                    ResponseParser().parseResponse(response, PollResponse::class.java) as PollResponse?

                val poll = responseObj?.poll
                if (poll == null) {
                    doOnError(TnpsError.ParserError())
                } else {
                    doOnSuccess(poll)
                }
            },
            onFailure = doOnError
        )
    }
}
