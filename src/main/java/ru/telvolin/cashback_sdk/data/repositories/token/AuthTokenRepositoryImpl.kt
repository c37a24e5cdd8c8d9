/*
 * Exchanges tokens through two network APIs, picking the endpoint or response field from
 * CashbackUserManager.authType. accessToken turns an inner token into an access token or an id
 * token. getToInnerToken goes the other way and retries. On failure, both log the message, send an
 * analytics event to web and app, and return null.
 */
package ru.telvolin.cashback_sdk.data.repositories.token

import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.data.network.AccessTokenApi
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.providers.CashbackUserManager

internal class AuthTokenRepositoryImpl(
    private val accessTokenApi: AccessTokenApi,
    private val innerTokenApi: InnerTokenApi,
) : AuthTokenRepository {
    private val tag by lazy { this::class.java.simpleName }

    /**
     * Retry counter for getToInnerToken, held by the instance rather than passed between the
     * recursive calls. It is reset to 0 whenever a call finally returns.
     */
    private var countOfTries = 0

    /**
     * Both auth types call the same endpoint. They differ only in which field of the response is
     * returned.
     */
    override suspend fun accessToken(innerToken: String): String? {
        return try {
            when (CashbackUserManager.authType) {
                CashbackUserManager.AuthType.AccessToken -> {
                    accessTokenApi.fetchAccessToken(innerToken).accessToken
                }
                CashbackUserManager.AuthType.IdToken -> {
                    accessTokenApi.fetchAccessToken(innerToken).idToken
                }
            }
        } catch (e: Exception) {
            e.message?.let {
                Logger.log(it)
            }
            CashbackSDKAnalytics.sendEventBothToWebAndApp(EcoCashbackAnalyticsEvent.AccessTokenErrorOccurred(e.message))
            null
        }
    }

    override suspend fun getToInnerToken(token: String): String? {
        try {
            // The auth type picks a different endpoint here, not just a different field of the
            // same response.
            val innerToken = when (CashbackUserManager.authType) {
                CashbackUserManager.AuthType.AccessToken -> {
                    innerTokenApi.fetchInnerToken(token).innerToken
                }
                CashbackUserManager.AuthType.IdToken -> {
                    innerTokenApi.getIdTokenToInner(token).innerToken
                }
            }
            // A null result is retried by recursion while countOfTries is below 2, so one call
            // makes at most three requests. For example, three null results in a row raise the
            // counter to 1, then 2, and then null is returned.
            if (innerToken == null && countOfTries < 2) {
                countOfTries++
                return getToInnerToken(token)
            }
            // Resetting the counter here gives the next call its full set of retries.
            countOfTries = 0
            return innerToken
        } catch (e: Exception) {
            // Exceptions use the same counter as null results. So a mix of nulls and failures
            // still stops after three attempts, and only the final failure is logged and reported.
            if (countOfTries < 2) {
                countOfTries++
                return getToInnerToken(token)
            }
            countOfTries = 0
            e.message?.let {
                Logger.log(it)
            }
            CashbackSDKAnalytics.sendEventBothToWebAndApp(EcoCashbackAnalyticsEvent.InnerTokenErrorOccurred(e.message))
            return null
        }
    }
}
