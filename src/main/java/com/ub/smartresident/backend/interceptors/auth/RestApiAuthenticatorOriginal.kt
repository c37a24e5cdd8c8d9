/*
 * On a 401, runs RefreshToken synchronously inside runBlocking and retries the failed request with
 * the new access token in X-Auth-Token, replacing any earlier value. Any exception from the
 * refresh, and any non-401 response, returns null, so OkHttp stops retrying and delivers the
 * response as it is.
 */
package com.ub.smartresident.backend.interceptors.auth

import com.ub.smartresident.interactor.auth.RefreshToken
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RestApiAuthenticatorOriginal(
    private val refreshToken: RefreshToken
): Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return if (response.code == 401) {
            runBlocking {
                try {
                    val resp = refreshToken.invoke()
                    response.request.newBuilder()
                        .header("X-Auth-Token", resp.accessToken)
                        .build()
                } catch (th: Throwable) {
                    null
                }
            }
        }else null
    }
}
