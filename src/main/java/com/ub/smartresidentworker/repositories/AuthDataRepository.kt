/*
 * Sends login and token-refresh requests through AuthApi, wrapping each call in the base class's
 * restApiCall so callers get a ResultDataModel instead of the raw API response.
 */
package com.ub.smartresidentworker.repositories

import com.ub.smartresidentworker.backend.api.AuthApi
import com.ub.smartresidentworker.backend.models.answer.LoginAnswer
import com.ub.smartresidentworker.backend.models.answer.TokenAnswer
import com.ub.smartresidentworker.backend.models.query.LoginQuery
import com.ub.smartresidentworker.backend.models.query.RefreshTokenQuery
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.repositories.BaseNetworkRepository

class AuthDataRepository(private var authApi: AuthApi) : BaseNetworkRepository() {

    suspend fun login(loginQuery: LoginQuery): ResultDataModel<LoginAnswer> =
        restApiCall { authApi.login(loginQuery) }

    suspend fun updateToken(refreshTokenQuery: RefreshTokenQuery): ResultDataModel<TokenAnswer> =
        restApiCall { authApi.updateToken(refreshTokenQuery) }

}
