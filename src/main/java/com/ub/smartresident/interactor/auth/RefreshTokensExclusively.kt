/*
 * Lets only one token refresh run at a time, using a semaphore with one permit. A caller that
 * waited while another caller changed the refresh token gets the saved tokens instead of running
 * its own refresh.
 */
package com.ub.smartresident.interactor.auth

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.repositories.LocalRepository

class RefreshTokensExclusively(
    private val localRepository: LocalRepository
) {

    private val refreshSemaphore = Semaphore(1)

    suspend operator fun invoke(
        refreshToken: suspend () -> RefreshToken.Tokens
    ): RefreshToken.Tokens {
        // This is read before waiting for the permit; if it were read after, it would always match
        // the saved token.
        val oldToken = localRepository.refreshToken?.token
        refreshSemaphore.withPermit {
            // Если refresh-токен уже обновил другой запрос, то возвращаем сохранённые токены
            return if (oldToken != localRepository.refreshToken?.token) {
                localRepository.saveSsoToken(localRepository.authToken!!.token)
                localRepository.saveAuthToken(
                    ExtAccessToken(localRepository.authToken!!.token, Long.MAX_VALUE, "MSK")
                )
                RefreshToken.Tokens(
                    accessToken = localRepository.authToken!!.token,
                    refreshToken = localRepository.refreshToken!!.token
                )
            } else {
                // Обновляем токены
                refreshToken()
            }
        }
    }
}
