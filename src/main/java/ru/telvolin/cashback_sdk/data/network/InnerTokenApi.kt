/*
 * Declares Retrofit endpoints for getting inner tokens: one exchanges an access token passed as
 * the "at" query parameter, and the other exchanges an ID token sent in the X-IDToken header.
 */
package ru.telvolin.cashback_sdk.data.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import ru.telvolin.cashback_sdk.data.model.user.InnerTokenDO
import ru.telvolin.cashback_sdk.data.model.user.XIDToInnerTokenDO

interface InnerTokenApi {
    @GET("/api/v2/sdk/auth")
    suspend fun fetchInnerToken(
        @Query(value = "at") accessToken: String,
    ): InnerTokenDO

    @GET("/api/v2/tokens/id-token-to-inner")
    suspend fun getIdTokenToInner(
        @Header(value = "X-IDToken") xIDToken: String,
    ): XIDToInnerTokenDO
}
