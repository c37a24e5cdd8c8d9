/*
 * Polls a batch request until the server reports it finished, then turns each raw JSON result into
 * a typed success or a parsed error. await polls on the IO dispatcher and stops at the first
 * status whose allDone is true. parseResponses then sorts the results by their numeric id and
 * decodes each one with the type token at the same position.
 */
package com.zentarix.sdk.network.data.v5.batchrequests

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.v5.Api5ErrorFactory
import com.zentarix.sdk.network.service.v5.Api5Service
import java.net.HttpURLConnection
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Used to wait for the batch request to end.
 */
class PollableBatchRequest internal constructor(
    private val requestId: String,
    private val responseTypes: List<TypeToken<*>>,
    private val service: Api5Service,
    private val gson: Gson,
) {

    private val errorParser = ErrorParser(Api5Error::class.java, Api5ErrorFactory(), gson)

    /**
     *  Wait for batch request to end. Receive responses in the same order as they were registered.
     *
     * @param updatePeriod interval between polling the results
     */
    suspend fun await(
        updatePeriod: Duration = DEFAULT_UPDATE_PERIOD,
    ): List<BatchRequestSingleResponse> {
        return withContext(Dispatchers.IO) {
            val response = flow {
                while (true) {
                    // The flow loops forever, and first cancels it as soon as a completed status
                    // arrives. The number of polls has no upper limit.
                    emit(service.pollBatchRequest(requestId).executeAsync())
                    delay(updatePeriod)
                }
            }.first { it.allDone }

            // A finished batch with null responses returns an empty list.
            val responses = response.responses ?: emptyList()

            return@withContext parseResponses(responses)
        }
    }

    private fun parseResponses(
        jsonResponses: List<JsonObject>,
    ): List<BatchRequestSingleResponse> {
        // Results are matched to responseTypes by their position after sorting. For example, ids
        // 2, 0, 1 become 0, 1, 2, so the result with id 0 is decoded with responseTypes[0].
        val sortedResponses = jsonResponses.sortedBy { it.get("id").asInt }

        return sortedResponses.mapIndexed { i, response ->
            if (response.get("success").asBoolean) {
                val dataObject: Any = gson.fromJson(response, responseTypes[i])
                BatchRequestSingleResponse.Success(dataObject)
            } else {
                // HTTP_OK is passed because the failure arrived inside a successful poll reply.
                val parsedError = errorParser.parseResponse(
                    response.toString(),
                    HttpURLConnection.HTTP_OK,
                )
                BatchRequestSingleResponse.Failure(parsedError)
            }
        }
    }

    private companion object {
        val DEFAULT_UPDATE_PERIOD: Duration = 1.seconds
    }
}
