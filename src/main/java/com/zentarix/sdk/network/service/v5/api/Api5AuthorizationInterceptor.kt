/*
 * Attaches the current access token to each outgoing request and may then sign it. intercept hands
 * the request to adapt. adapt picks, by the request's authorization method, whether to add an
 * access_token query parameter, a Bearer Authorization header or nothing. It then passes the
 * prepared request to the token's signer. accessTokenProvider is called again at each step, so
 * each read sees whatever token it returns at that moment.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.annotation.AuthorizationMethod
import com.zentarix.sdk.network.service.annotation.getAuthorizationMethod
import com.zentarix.sdk.network.service.annotation.isSigningRequired
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class Api5AuthorizationInterceptor(
    private val isSigningRequired: Boolean,
    private val accessTokenProvider: () -> AccessToken?
) : Interceptor, RequestAdapter {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().adapt())

    override fun Request.adapt(): Request {
        val preparedRequest = when (getAuthorizationMethod()) {
            AuthorizationMethod.QUERY_TOKEN -> injectAccessToken(this)
            AuthorizationMethod.AUTHORIZATION_HEADER -> withHeaderAuth(this)
            AuthorizationMethod.NONE -> this
        }

        val accessToken = accessTokenProvider()
        // Signing needs both flags: the constructor flag covers the whole client and the request's
        // own check covers single endpoints. A null token, or one that cannot sign with its
        // secret, leaves the request as prepared.
        return if (isSigningRequired && isSigningRequired() && accessToken != null &&
            accessToken.canSignWithSecret
        ) {
            accessToken.getRequestSigner().signRequest(preparedRequest)
        } else {
            preparedRequest
        }
    }

    private fun injectAccessToken(request: Request): Request {
        val requestBuilder = request.newBuilder()
        val url = request.url
        // The access token is only added when the URL does not already carry one.
        if (url.queryParameter("access_token") == null) {
            accessTokenProvider()?.let { accessToken ->
                val urlBuilder = url.newBuilder()
                urlBuilder.addQueryParameter("access_token", accessToken.id)
                requestBuilder.url(urlBuilder.build())
            }
        }
        return requestBuilder.build()
    }

    private fun withHeaderAuth(request: Request): Request =
        accessTokenProvider()?.let { accessToken ->
            request.newBuilder()
                .header("Authorization", "Bearer ${accessToken.id}")
                .build()
        } ?: request
}
