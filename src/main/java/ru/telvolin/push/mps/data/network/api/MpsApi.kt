/*
 * Retrofit interface for three POST calls to the message service: obtaining or renewing a token,
 * fetching messages with that token, and acknowledging fetched messages by id. Each suspending
 * call returns the raw Retrofit Response, so callers must check isSuccessful themselves because
 * HTTP error statuses do not raise exceptions.
 */
package ru.telvolin.push.mps.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.mps.data.network.entities.GetMpsTokenRequest
import ru.telvolin.push.mps.data.network.entities.GetMpsTokenResponse
import ru.telvolin.push.mps.data.network.entities.MessageFetchRequest
import ru.telvolin.push.mps.data.network.entities.MessageFetchResponse
import ru.telvolin.push.mps.domain.model.MessageAckRequest
import ru.telvolin.push.mps.domain.model.MessageAckResponse

internal interface MpsApi {

    /**
     * The version path segment defaults to v1, giving the relative path v1/mps/token/get, which is
     * resolved against the Retrofit base URL.
     */
    @POST("{version}/mps/token/get")
    suspend fun requestOrUpdateMpsToken(
        @Body body: GetMpsTokenRequest,
        @Path("version") version: String = "v1"
    ): Response<GetMpsTokenResponse>

    @POST("{version}/mps/message/fetch")
    suspend fun fetchMessages(
        @Body body: MessageFetchRequest,
        @Path("version") version: String = "v1"
    ): Response<MessageFetchResponse>

    /**
     * OneTimeAckMessagesWorker calls this and treats any non-2xx status as a reason to retry.
     */
    @POST("{version}/mps/message/ack")
    suspend fun ackMessages(
        @Body body: MessageAckRequest,
        @Path("version") version: String = "v1"
    ): Response<MessageAckResponse>
}
