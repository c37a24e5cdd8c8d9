/*
 * Fetches a new access and refresh token pair through AuthApiGateway for RefreshTokenRestTemplate,
 * sending the stored refresh token in the request. An id token in the response is also saved,
 * before the pair is returned.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.repositories.LocalDataRepository
import kotlin.coroutines.CoroutineContext

class RefreshTokenGateway(
    private val authApiGateway: AuthApiGateway,
    private val localDataRepository: LocalDataRepository,
    dispatcher: CoroutineContext
) : RefreshTokenRestTemplate(localDataRepository, dispatcher) {

    override suspend fun requestTokens(refreshToken: String): RefreshToken.Tokens {
        val response = authApiGateway.refreshAccessToken(
            AuthApi.RefreshTokensRequest(refreshToken = refreshToken)
        )
        val idToken = response.idToken
        // The id token is optional, and when it is null the one saved earlier stays as it is.
        if (idToken != null) {
            localDataRepository.saveIdToken(idToken)
        }
        return RefreshToken.Tokens(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken
        )
    }
}
