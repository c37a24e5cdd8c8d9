/*
 * Declares a Retrofit call that posts a CountMessagesRequest to {version}/messages/count, v1 by
 * default, and returns the response body typed as CountMessagesResponse.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.unc.data.network.CountMessagesRequest
import ru.telvolin.push.unc.data.network.CountMessagesResponse

internal interface UncApi {

    @POST("{version}/messages/count")
    suspend fun count(
        @Body request: CountMessagesRequest,
        @Path("version") version: String = "v1"
    ): Response<CountMessagesResponse>

}
