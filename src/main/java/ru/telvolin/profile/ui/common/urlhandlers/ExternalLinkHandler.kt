/*
 * Opens URIs whose host is outside every internal host through ContextUtils.openUriOrFallback,
 * with a Custom Tab as the fallback. It throws WebViewException when that call returns false.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.utils.BrowserLauncher
import ru.telvolin.profile.utils.ContextUtils

internal class ExternalLinkHandler(
    private val internalHosts: Set<String>,
    private val activity: Context
) : ChainedUrlHandler() {

    override fun doHandle(webView: WebView, uri: Uri): Boolean {
        if (!ContextUtils.openUriOrFallback(activity, uri) { BrowserLauncher.openCustomTab(activity, uri) }) {
            throw WebViewException("[ExternalLinkHandler] Can't handle url", failingUrl = uri.toString())
        }
        return true
    }

    override fun canHandle(webView: WebView, uri: Uri): Boolean {
        return internalHosts.none {
            // A null host makes every check true, so none yields false and such URIs pass to later
            // handlers. An empty internalHosts set matches every URI.
            uri.host?.let { host -> matchesHost(host, it) } ?: true
        }
    }

    private fun matchesHost(host: String, internalHost: String): Boolean {
        return host.equals(internalHost, ignoreCase = true) ||
            host.endsWith(".$internalHost", ignoreCase = true)
    }
}
