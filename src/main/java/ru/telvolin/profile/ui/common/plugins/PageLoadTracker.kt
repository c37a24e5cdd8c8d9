/*
 * Measures how long a WebView page takes to load and reports start and finish analytics events.
 * onPageStarted starts pageLoadTimer and sends a start event. onPageFinished sends a finish event
 * only while the timer is running, then tears the timer down, so repeated finish callbacks for one
 * load report once. onUrlChanged sets a flag that switches the finish label.
 */
package ru.telvolin.profile.ui.common.plugins

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.core.logger.EventTimer
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.ui.common.DelayedCallbackTimer
import ru.telvolin.profile.ui.common.WebViewMetricsReporter

internal class PageLoadTracker(
    private val pageLoadTimer: DelayedCallbackTimer
) : WebViewPlugin {
    
    private val metricHelper = WebViewMetricsReporter(ProfileServiceLocator.metricaReporter)
    /**
     * Once any URL with id_token in its query has been seen, this stays true for the rest of this
     * tracker's life. Every later finish event then uses the id_token label.
     */
    private var idTokenSeen = false

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        pageLoadTimer.start()
        ProfileServiceLocator.metricaReporter.report(
            WidgetAnalyticsEvent(
                eventType = WebViewMetricsReporter.widgetSource,
                eventCategory = WebViewMetricsReporter.widgetSection,
                eventLabel = "webview_page_start",
                screenName = WebViewMetricsReporter.webviewComponent
            ).apply {
                active = false
            }
        )
    }

    override fun onPageFinished(view: WebView?, url: String) {
        if (pageLoadTimer.isRunning) {
            val sessionSec = EventTimer.stopTimer("TRACE_PAGE_LOAD", reset = true)
            val label = if (idTokenSeen) "webview_id_token_loading_time" else "webview_page_finish"
            ProfileServiceLocator.metricaReporter.report(
                WidgetAnalyticsEvent(
                    eventType = WebViewMetricsReporter.widgetSource,
                    eventCategory = WebViewMetricsReporter.widgetSection,
                    eventAction = EventAction2.CONFIRMED,
                    eventLabel = label,
                    screenName = WebViewMetricsReporter.webviewComponent
                ).apply {
                    active = false
                    sessionStart = sessionSec
                    productName = url
                }
            )
            // Stop the page load timer
            pageLoadTimer.thread?.interrupt()
            pageLoadTimer.thread = null
            // Clearing isRunning is what keeps a second onPageFinished for the same load from
            // reporting again.
            pageLoadTimer.isRunning = false
            if (pageLoadTimer.startTime > 0L) {
                System.currentTimeMillis()
            }
        }
    }

    override fun onUrlChanged(webView: WebView, uri: Uri) {
        idTokenSeen = if (idTokenSeen) true else uri.query?.contains("id_token") == true
    }
}
