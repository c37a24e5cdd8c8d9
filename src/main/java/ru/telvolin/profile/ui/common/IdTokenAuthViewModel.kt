/*
 * Loads profile pages into the web view, first with an id_token and otherwise through an SSO URL
 * that carries an access token. requestLoad fetches the id_token on the executor and appends it to
 * the URL. A null token falls back to redirectWithAccessToken, which resolves an access token on
 * the same executor and either loads the SSO URL or posts AccessTokenIsInvalidOrExpired. Every
 * id_token attempt made through a provider is timed and reported to analytics. The cached access
 * token is shared by all these paths.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.net.Uri
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.core.logger.EventTimer
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.exceptions.AccessTokenIsInvalidOrExpired
import ru.telvolin.profile.ui.profile.ProfileAnalytics
import ru.telvolin.profile.utils.SdkHeaders

class IdTokenAuthViewModel(
    private val executor: ExecutorService,
    private val idTokenProvider: IdTokenProvider?,
    private val accessTokenSource: AccessTokenSource,
    context: Context,
) : WebViewViewModel(context.applicationContext) {

    /**
     * Same executor as executor, so id_token tasks and access-token tasks share one queue and run
     * in submission order.
     */
    private val workExecutor = executor

    private var cachedAccessToken: String? = null

    private val profileController: ProfileAnalytics by lazy { createProfileController() }

    /**
     * Refreshes the access token first, then restarts the whole load, which still tries the
     * id_token first.
     */
    fun redirectWithAccessTokenInBackground(url: String) {
        executor.execute {
            refreshAndRedirect(url)
        }
    }

    fun redirectWithAccessToken(url: String) =
        withAccessToken {
            openWithAccessToken(url, it)
        }

    fun withAccessToken(callback: (String?) -> Unit) {
        executor.execute {
            resolveAccessToken(callback)
        }
    }

    override fun requestLoad(url: String) {
        fetchIdToken { openWithIdToken(url, it) }
    }

    fun fetchIdToken(callback: (String?) -> Unit) {
        workExecutor.execute { loadIdToken(callback) }
    }

    private fun createProfileController(): ProfileAnalytics {
        val reporter = ProfileServiceLocator.metricaReporter
        return ProfileAnalytics(reporter)
    }

    private fun openWithAccessToken(redirectUrl: String, accessToken: String?) {
        if (accessToken != null) {
            val parsedUrl = Uri.parse(ProfileUrls.getSsoUrl())
                .buildUpon()
                .appendQueryParameter("at", accessToken)
                .appendQueryParameter("redirect_uri", redirectUrl)
                .build()
            loadUrl(parsedUrl.toString(), SdkHeaders.getSdkHeaders())
        } else {
            errorLiveData.postValue(WebViewErrorHolder(AccessTokenIsInvalidOrExpired))
        }
    }

    private fun resolveAccessToken(callback: (String?) -> Unit) {
        // Any non-null cached value, even an empty one, is returned without asking the source
        // again.
        cachedAccessToken?.let {
            callback(it)
            return
        }

        cachedAccessToken = accessTokenSource.getToken()
        // A null or empty token from getToken triggers one refresh, and whatever the refresh
        // returns, null included, is cached and passed on.
        if (cachedAccessToken.isNullOrEmpty()) {
            cachedAccessToken = accessTokenSource.refreshToken()
        }
        callback(cachedAccessToken)
    }

    private fun refreshAndRedirect(url: String) {
        cachedAccessToken = accessTokenSource.refreshToken()
        // requestLoad only queues fetchIdToken, so the refreshed token is used only if the
        // id_token path falls back to the access token.
        requestLoad(url)
    }

    private fun loadIdToken(callback: (String?) -> Unit) {
        // With no provider, no timer is started and nothing is reported, and openWithIdToken falls
        // back to the access token.
        if (idTokenProvider == null) {
            callback(null)
            return
        }

        val result = kotlin.runCatching {
            // The start time is stored under TAG_ID_TOKEN and read back by EventTimer.stopTimer in
            // trackIdTokenFetchLatency.
            EventTimer.sLogTimers[TAG_ID_TOKEN] = System.currentTimeMillis()
            idTokenProvider.provide()
        }
        result.exceptionOrNull()?.let {
            callback(null)

            val action = EventAction2.REJECTED
            // The exception's text is sent as productUid with REJECTED, and the callback runs
            // before the report.
            val productUid = it.toString()

            trackIdTokenFetchLatency(action, productUid)
        } ?: let {
            val token = result.getOrNull()
            val action: EventAction2
            val productUid: String?

            if (token.isNullOrBlank()) {
                callback(null)

                action = EventAction2.REJECTED
                productUid = "id_token is null or empty"
            } else {
                callback(token)

                action = EventAction2.CONFIRMED
                productUid = null
            }

            trackIdTokenFetchLatency(action, productUid)
        }
    }

    /**
     * Отправляет в метрику время получения id_token
     */
    private fun trackIdTokenFetchLatency(action: EventAction2, productUid: String?) {
        val analytics = profileController
        val duration = EventTimer.stopTimer(TAG_ID_TOKEN, true)
        val event = WidgetAnalyticsEvent(
            ProfileAnalytics.getWidgetSource(),
            ProfileAnalytics.getWidgetCategory(),
            action,
            "get_id_token_latency",
            ProfileAnalytics.getWebViewKind(),
        )
        event.active = false
        // The duration from stopTimer is sent as sessionStart, and productUid is set only when
        // there is a reason to report.
        event.sessionStart = duration
        if (productUid != null) {
            event.productUid = productUid
        }
        analytics.emitter.report(event)
    }

    private fun openWithIdToken(redirectUrl: String, idToken: String?) {
        if (idToken == null) {
            // This queues a further task on the same executor, which runs after the current one.
            redirectWithAccessToken(redirectUrl)
        } else {
            val parsedUrl = Uri.parse(redirectUrl)
                .buildUpon()
                .appendQueryParameter("id_token", idToken)
                .build()
            loadUrl(parsedUrl.toString(), SdkHeaders.getSdkHeaders())
        }
    }

    companion object {
        private const val TAG_ID_TOKEN = "IdTokenAuthViewModel::getIdToken"
    }
}
