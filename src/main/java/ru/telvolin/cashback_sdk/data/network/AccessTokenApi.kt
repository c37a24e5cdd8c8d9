/*
 * Declares the Retrofit endpoint that exchanges an inner token, sent as a query parameter, for an
 * access token response.
 */
package ru.telvolin.cashback_sdk.data.network

import retrofit2.http.GET
import retrofit2.http.Query

import ru.telvolin.cashback_sdk.data.model.user.AccessTokenResponseDO

interface AccessTokenApi {
    @GET("/api/v2/tokens/inner-to-access")
    suspend fun fetchAccessToken(
        @Query(value = "inner_token") innerToken: String,
    ): AccessTokenResponseDO
}
