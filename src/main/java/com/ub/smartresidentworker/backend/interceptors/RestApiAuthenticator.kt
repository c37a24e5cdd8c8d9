/*
 * Recovers from expired access tokens. When OkHttp reports a 401, the stored access token is
 * dropped, the refresh token is exchanged for a new one, and the failed request is rebuilt with it
 * for OkHttp to resend. A failed refresh discards the refresh token, so later 401s end at once
 * without another refresh attempt.
 */
package com.ub.smartresidentworker.backend.interceptors

import android.util.Log

import com.ub.smartresidentworker.backend.models.query.RefreshTokenQuery
import com.ub.smartresidentworker.backend.models.answer.TokenAnswer
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import ru.telvolin.vdome.core.models.ResultDataModel

class RestApiAuthenticator(
    private val localDataRepository: LocalDataRepository,
    private val authRepository: AuthDataRepository
) : Authenticator, CoroutineScope {

    private var authenticatorJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + authenticatorJob

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to stop and hand the response back unchanged.
        if (response.code != 401) return null
        Log.d("SsoSession", "WORKER authenticator: 401 received for ${response.request.url}")
        localDataRepository.clearAuthToken()
        val refreshToken = localDataRepository.getRefreshToken()?.token ?: return null

        // authenticate is synchronous, so the calling network thread blocks until the refresh call
        // finishes.
        return runBlocking {
            val tokenResponse = authRepository.updateToken(RefreshTokenQuery(refreshToken))

            when (tokenResponse) {
                is ResultDataModel.Success<*> -> {
                    val newToken = (tokenResponse.data as TokenAnswer).accessToken
                    localDataRepository.saveAuthToken(newToken)
                    localDataRepository.clearCloudMessageToken()
                    // header replaces any earlier X-Auth-Token value on the copied request.
                    response.request.newBuilder()
                        .header("X-Auth-Token", newToken.token)
                        .build()
                }

                is ResultDataModel.Error -> {
                    // With no refresh token stored, the next 401 returns null at the
                    // getRefreshToken check.
                    localDataRepository.clearRefreshToken()
                    null
                }
            }
        }
    }
}
