/*
 * Retrofit definition of the login and token-refresh calls; each one suspends and returns the raw
 * Response, so HTTP error codes arrive as values rather than exceptions.
 */
package com.ub.smartresidentworker.backend.api

import com.ub.smartresidentworker.backend.models.answer.LoginAnswer
import com.ub.smartresidentworker.backend.models.answer.TokenAnswer
import com.ub.smartresidentworker.backend.models.query.LoginQuery
import com.ub.smartresidentworker.backend.models.query.RefreshTokenQuery

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ru.telvolin.vdome.core.backend.models.CommonResponse

interface AuthApi {
    @POST(RestApiPaths.AUTH_LOGIN)
    suspend fun login(@Body body: LoginQuery): Response<CommonResponse<LoginAnswer>>

    /**
     * This posts to the v2 refresh path, while login stays on v1.
     */
    @POST(RestApiPaths.AUTH_REFRESH)
    suspend fun updateToken(@Body refreshTokenQuery: RefreshTokenQuery): Response<CommonResponse<TokenAnswer>>
}
