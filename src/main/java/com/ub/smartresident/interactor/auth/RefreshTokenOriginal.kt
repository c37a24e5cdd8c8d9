/*
 * Gets a new access token through AuthApi for RefreshTokenRestTemplate and returns the refresh
 * token it was given, so the template saves that refresh token again unchanged.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.repositories.LocalDataRepository
import kotlin.coroutines.CoroutineContext

class RefreshTokenOriginal(
    private val authApi: AuthApi,
    localDataRepository: LocalDataRepository,
    dispatcher: CoroutineContext
): RefreshTokenRestTemplate(localDataRepository, dispatcher) {

    /**
     * If the result is null, !! throws, and the error passes out of invoke.
     */
    override suspend fun requestTokens(refreshToken: String): RefreshToken.Tokens =
        authApi.refreshTokens(AuthApi.RefreshTokensRequest(refreshToken)).result!!
            .run { RefreshToken.Tokens(accessToken = this, refreshToken = refreshToken) }
}
