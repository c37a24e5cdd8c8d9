package com.zentarix.sdk.network.service.v5.auth

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for the token endpoint. Every grant (password, refresh, code) is one form POST
 * under the client's Basic authorization.
 */
internal interface Auth5ServiceBase {

    @NoAuth
    @FormUrlEncoded
    @POST("/oauth/token")
    fun requestAccessToken(
        @Header("Authorization") basicAuth: String,
        @FieldMap fields: Map<String, String>
    ): NetworkCall<AccessToken>

    @NoAuth
    @FormUrlEncoded
    @POST("/oauth/token")
    fun accessTokenOperation(
        @Header("Authorization") basicAuth: String,
        @FieldMap fields: Map<String, String>
    ): NetworkCall<AccessToken>
}
