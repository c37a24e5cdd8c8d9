/*
 * Declares Retrofit calls to the auth gateway: logout, app version configs, feature toggles,
 * master key generation and access-token refresh. The refresh call reuses
 * AuthApi.RefreshTokensRequest as its body and parses the answer into RefreshAccessTokenResponse.
 * Calls typed with a bare body throw on a non-2xx answer, while logout returns the Response.
 */
package com.ub.smartresident.backend.api

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.MasterData
import com.ub.smartresident.backend.models.query.LogoutQuery

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

import ru.telvolin.vdome.core.backend.models.ext.ConfigVersionItem
import ru.telvolin.vdome.core.backend.models.ext.FeatureToggleItem

interface AuthApiGateway {

    @POST("/user-service/api/v2/auth/logout")
    suspend fun logout(@Body logoutQuery: LogoutQuery): Response<Unit>

    @GET("/config")
    suspend fun getAppVersion(): List<ConfigVersionItem>

    @GET("/feature")
    suspend fun getFeatureToggle(): List<FeatureToggleItem>

    /**
     * The consumerId header defaults to "VDome" when the caller passes none. The answer is typed
     * Any?, so Gson yields maps, lists or primitives.
     */
    @POST("/key-service/master/key/v1/gen")
    suspend fun getMasterKey(@Body body: MasterData,  @Header("consumerId") header: String ="VDome"): Any?


    @PUT("/user-service/api/v2/auth/refresh")
    suspend fun refreshAccessToken(@Body request: AuthApi.RefreshTokensRequest): RefreshAccessTokenResponse
    /**
     * idToken may be absent from the answer and is then null.
     */
    class RefreshAccessTokenResponse(
        @SerializedName("accessToken")
        val accessToken: String,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("idToken")
        val idToken: String? = null
    )
    companion object {
        private const val authPathPrefix = "/user-service/api/v2/auth"
    }
}
