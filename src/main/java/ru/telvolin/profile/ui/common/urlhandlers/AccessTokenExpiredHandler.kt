/*
 * Chain link that treats a login-page load as an expired access token. It reports a page-finish
 * metric carrying the error message, then passes AccessTokenIsInvalidOrExpired to the callback.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.core.logger.EventTimer
import ru.telvolin.profile.exceptions.AccessTokenIsInvalidOrExpired
import ru.telvolin.profile.ui.common.WebViewMetricsReporter

internal class AccessTokenExpiredHandler(
    private val metricHelper: WebViewMetricsReporter,
    private val callback: (Throwable) -> Unit
) : ChainedUrlHandler() {
    
    override fun doHandle(webView: WebView, uri: Uri): Boolean {
        val pageLoadSeconds = EventTimer.stopTimer("TRACE_PAGE_LOAD", reset = false)
        metricHelper.sendPageFinishEvent(uri.toString(), pageLoadSeconds, AccessTokenIsInvalidOrExpired.message)
        callback.invoke(AccessTokenIsInvalidOrExpired)
        // Returning true ends the chain for this URI.
        return true
    }

    override fun canHandle(webView: WebView, uri: Uri): Boolean {
        val urlString = uri.toString()
        // Matches either login path prefix only when currentIndex is below zero, meaning the
        // WebView's history has no current entry yet.
        return (
            urlString.startsWith("https://login.provider.example/amserver/NUI") ||
                urlString.startsWith("https://login.provider.example/amserver/UI")
            ) && webView.copyBackForwardList().currentIndex < 0
    }
}
