/*
 * Declares a Retrofit call that posts an NspkLinkRequest as JSON to
 * {version}/payment/generate_nspk_link, v1 by default, and yields the response parsed as
 * NspkLinkResponse.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.data.network.pay.NspkLinkRequest
import ru.telvolin.push.data.network.pay.NspkLinkResponse

internal interface NspkApi {
    @Headers("Content-Type: application/json")
    @POST("{version}/payment/generate_nspk_link")
    suspend fun getNspkLink(
        @Body request: NspkLinkRequest,
        @Path("version") version: String = "v1"
    ): Response<NspkLinkResponse>
}
