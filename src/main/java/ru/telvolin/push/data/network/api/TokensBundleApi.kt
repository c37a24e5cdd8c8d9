/*
 * Declares Retrofit calls for saving and deleting tokens: requestSaveToken posts a
 * TokenSaveRequest to {version}/token/save and requestDeleteToken posts a DeleteTokenRequest to
 * {version}/token/delete, both defaulting to v1.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest

internal interface TokensBundleApi {

    @POST("{version}/token/save")
    suspend fun requestSaveToken(
        @Body request: TokenSaveRequest,
        @Path("version") version: String = "v1"
    ): Response<Any>

    @POST("{version}/token/delete")
    suspend fun requestDeleteToken(
        @Body request: DeleteTokenRequest,
        @Path("version") version: String = "v1"
    ): Response<Any>

}
