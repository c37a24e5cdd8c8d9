/*
 * On a 401, blocks the calling OkHttp thread in runBlocking while RefreshTokenGateway obtains a
 * new access token. It then retries the failed request with that token. Any failure returns null,
 * so OkHttp stops and delivers the 401. Non-401 responses also get null.
 */
package com.ub.smartresident.backend.interceptors.auth

import android.util.Log
import com.ub.smartresident.interactor.auth.RefreshTokenGateway
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.start.root.StartContainerActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class RestApiAuthenticatorGateway(
    private val refreshToken: RefreshTokenGateway,
    private val localDataRepository: LocalDataRepository
): Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return if (response.code == 401) {
            runBlocking {
                try {
                    Log.d("SsoSession", "401 received, refreshing access token: ${response.request.url}")
                    val resp = refreshToken.invoke()
                    // header replaces any existing X-Auth-Token rather than adding a second one.
                    response.request.newBuilder()
                        .header("X-Auth-Token", resp.accessToken)
                        .build()
                } catch (th: Throwable) {
                    th.printStackTrace()
                    Log.d("WWW", th.message ?: "")
                    // Failures on URLs containing "flat" never clear the session. Elsewhere, a
                    // session wipe and logout need a stored, non-empty refresh token.
                    if(!response.request.url.toString().contains("flat")) {
                        when (val authToken = localDataRepository.getRefreshToken()) {
                            null -> {}
                            else -> {
                                if (!authToken.token.isNullOrEmpty()) {
                                    // Only a 400 HttpException from the refresh clears tokens,
                                    // flat data, the messaging token and the cache, then starts
                                    // logout. For example, an IOException or a 500 leaves storage
                                    // intact, so a later 401 can try again.
                                    if (th is HttpException && th.code() == 400) {
                                        localDataRepository.clearAuthToken()
                                        localDataRepository.clearRefreshToken()
                                        localDataRepository.clearSelectedFlatId()
                                        localDataRepository.clearFlatList()
                                        localDataRepository.clearCloudMessageToken()
                                        localDataRepository.clearCache()
                                        StartContainerActivity.startInstanceLogout(localDataRepository.repositoryContext)
                                    }
                                }
                            }

                        }
                    }
                    null
                }
            }
        }else null
    }
}
