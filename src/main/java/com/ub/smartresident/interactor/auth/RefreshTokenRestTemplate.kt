/*
 * Refreshes tokens inside RefreshTokensExclusively on the given dispatcher. It clears the access
 * token, asks the subclass for new tokens using the stored refresh token, saves both, then clears
 * the cloud message token. Subclasses only supply requestTokens.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.repositories.LocalDataRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken

abstract class RefreshTokenRestTemplate(
    private val localDataRepository: LocalDataRepository,
    private val ioDispatcher: CoroutineContext
) : RefreshToken {

    private val refreshTokensExclusively = RefreshTokensExclusively(localDataRepository)

    override suspend fun invoke(): RefreshToken.Tokens = withContext(ioDispatcher) {
        // If requestTokens throws, the access token stays cleared and nothing new is saved.
        refreshTokensExclusively {
            // Очищаем accessToken перед обновлением
            localDataRepository.clearAuthToken()

            // Обновляем access-токен по refresh-токену
            requestTokens(
                refreshToken = localDataRepository.refreshToken!!.token
            ).also { tokens ->
                localDataRepository.saveAuthToken(ExtAccessToken(tokens.accessToken, defaultExpirationDate, defaultTimezone))
                // Both tokens are saved with the same placeholder expiry and zone, before the
                // cloud message token is cleared.
                localDataRepository.saveRefreshToken(ExtRefreshToken(tokens.refreshToken, defaultExpirationDate, defaultTimezone))
            }.also {
                // Runs only after both saves have succeeded.
                localDataRepository.clearCloudMessageToken()
            }
        }
    }

    internal abstract suspend fun requestTokens(refreshToken: String): RefreshToken.Tokens

    private companion object {
        const val defaultTimezone = "MSK"
        /**
         * Long.MAX_VALUE is stored as the expiry, so the saved date never limits the token.
         */
        const val defaultExpirationDate = Long.MAX_VALUE
    }
}
