/*
 * Fragment base for WebView pages that need authorization. It wires a URL handler chain into a
 * ProfileWebViewClient and handles the errors that come back from it. The first
 * AccessTokenIsInvalidOrExpired error starts redirectWithAccessTokenInBackground and reports an
 * analytics event. Later errors, including a second expired token, go to onError. The ViewModel
 * comes from IdTokenAuthViewModelFactory through ViewModelProvider, so repeated reads return the
 * same instance.
 */
package ru.telvolin.profile.ui.common

import android.net.Uri
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.exceptions.AccessTokenIsInvalidOrExpired
import ru.telvolin.profile.ui.common.urlhandlers.AccessTokenExpiredHandler
import ru.telvolin.profile.ui.common.urlhandlers.DeepLinkHandler
import ru.telvolin.profile.ui.common.urlhandlers.ExternalLinkHandler
import ru.telvolin.profile.ui.common.urlhandlers.ExternalUrlHandlerAdapter
import ru.telvolin.profile.ui.profile.ProfileAnalytics

abstract class WebViewWithAuthFragment : WebViewFragment<IdTokenAuthViewModel>() {

    private val metricHelper by lazy { createMetricHelper() }
    /**
     * Only handleError sets this, after the first token retry. Nothing resets it, so a fragment
     * instance retries at most once.
     */
    private var isAccessTokenWasRefreshed: Boolean = false

    /**
     * The factory gets the fragment at construction, but the provider is queried only on first
     * access, and only then does create call requireContext.
     */
    override val viewModel: IdTokenAuthViewModel by IdTokenAuthViewModelFactory(this).let { factory ->
        lazy { ViewModelProvider(this, factory).get(IdTokenAuthViewModel::class.java) }
    }

    override fun createWebViewClient(): WebViewClient {
        val webViewPlugin = createWebViewPlugin()
        val errorListener = FragmentErrorReference(this)
        // Falls back to an empty host when getUrl() has no host, so the allowed set is then only
        // "" and "telvolin.ru".
        val host = Uri.parse(getUrl()).host ?: ""
        // URL handler chain: each handler passes the URL on to its next one
        val urlHandler = ExternalUrlHandlerAdapter(createExternalUrlHandler())
        // Resulting order: ExternalUrlHandlerAdapter, DeepLinkHandler, AccessTokenExpiredHandler,
        // ExternalLinkHandler.
        val deepLinkHandler = DeepLinkHandler()
        urlHandler.next = deepLinkHandler
        // Errors from this handler go through AuthFragmentErrorReference, and client errors go
        // through FragmentErrorReference. Both end in handleError.
        val accessTokenExpiredHandler = AccessTokenExpiredHandler(
            WebViewMetricsReporter(ProfileServiceLocator.metricaReporter),
            AuthFragmentErrorReference(this)
        )
        deepLinkHandler.next = accessTokenExpiredHandler
        // Last in the chain: only links to the page's own host or "telvolin.ru" are kept inside the
        // WebView.
        accessTokenExpiredHandler.next = ExternalLinkHandler(setOf(host, "telvolin.ru"), requireContext())
        return ProfileWebViewClient(webViewPlugin, errorListener, urlHandler)
    }

    fun handleError(t: Throwable) {
        // Example: on the first expired-token error the fragment redirects in the background and
        // reports the event. A second expired-token error goes to onError like any other error.
        if (t is AccessTokenIsInvalidOrExpired && !isAccessTokenWasRefreshed) {
            // This call uses the preparedUrl property. The local copy below only shadows it for
            // the event.
            viewModel.redirectWithAccessTokenInBackground(preparedUrl)
            val analytics = metricHelper
            val preparedUrl = preparedUrl
            val event = WidgetAnalyticsEvent(
                ProfileAnalytics.getWidgetSource(),
                ProfileAnalytics.getWidgetCategory(),
                EventAction2.CONFIRMED,
                "webview_refresh_access_token",
                ProfileAnalytics.getWebViewKind()
            )
            event.active = false
            event.productName = preparedUrl
            analytics.emitter.report(event)
            // Set after reporting, so the next expired-token error falls through to onError.
            isAccessTokenWasRefreshed = true
        } else {
            onError(t)
        }
    }

    companion object {
        /**
         * Each fragment gets its own ProfileAnalytics, created on the first token retry because
         * metricHelper is lazy.
         */
        private fun createMetricHelper() = ProfileAnalytics(ProfileServiceLocator.metricaReporter)
    }
}
