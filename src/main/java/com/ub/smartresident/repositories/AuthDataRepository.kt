/*
 * Sends the two authorization requests to the backend by forwarding each query to AuthApi inside
 * the inherited restApiCall helper, which wraps the outcome in a ResultDataModel.
 * requestAuthorization goes to initAuth and requestVerifyCode goes to completeAuth.
 */
package com.ub.smartresident.repositories

import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.models.answer.AuthorizationAnswer
import com.ub.smartresident.backend.models.answer.VerifyCodeAnswer
import com.ub.smartresident.backend.models.query.AuthorizationQuery
import com.ub.smartresident.backend.models.query.VerifyCodeQuery
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.repositories.BaseNetworkRepository

class AuthDataRepository(
    private val authApi: AuthApi
) : BaseNetworkRepository(), AuthRepository {

    /**
     * Suspends, so callers must run it from a coroutine.
     */
    override suspend fun requestAuthorization(query: AuthorizationQuery): ResultDataModel<AuthorizationAnswer> {
        return restApiCall { authApi.initAuth(query) }
    }

    override suspend fun requestVerifyCode(query: VerifyCodeQuery): ResultDataModel<VerifyCodeAnswer> {
        return restApiCall { authApi.completeAuth(query) }
    }
}
