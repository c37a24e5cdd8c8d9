/*
 * Declares Retrofit suspend calls to the user service's auth endpoints. initAuth, completeAuth and
 * logout return the full Response, so the caller can read the HTTP status itself. refreshTokens
 * returns only the parsed body and, like any Retrofit suspend call typed this way, throws
 * HttpException on a non-2xx answer.
 */
package com.ub.smartresident.backend.api

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.answer.AuthorizationAnswer
import com.ub.smartresident.backend.models.answer.VerifyCodeAnswer
import com.ub.smartresident.backend.models.query.AuthorizationQuery
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.backend.models.query.VerifyCodeQuery

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

import ru.telvolin.vdome.core.backend.models.CommonResponse

interface AuthApi {

    /**
     * A path starting with "/" replaces any path part of the base URL, keeping only its host.
     */
    @POST("/user-service/api/v2/auth/init")
    suspend fun initAuth(@Body body: AuthorizationQuery): Response<CommonResponse<AuthorizationAnswer>>

    @POST("/user-service/api/v2/auth/login")
    suspend fun completeAuth(@Body body: VerifyCodeQuery): Response<CommonResponse<VerifyCodeAnswer>>

    @POST("/user-service/api/v2/auth/logout")
    suspend fun logout(@Body logoutQuery: LogoutQuery): Response<Unit>

    @PUT("/user-service/api/v2/auth/refresh")
    suspend fun refreshTokens(@Body request: RefreshTokensRequest): CommonResponse<String>


    companion object {
        private const val authPathPrefix = "/user-service/api/v2/auth"
    }

    /**
     * Sent as the JSON body {"refreshToken": ...}; SerializedName keeps that key fixed even if the
     * field is renamed.
     */
    class RefreshTokensRequest(
        @SerializedName("refreshToken")
        val refreshToken: String
    )

}
