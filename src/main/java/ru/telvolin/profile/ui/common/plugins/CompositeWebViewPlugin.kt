/*
 * Fans each WebView lifecycle callback out to every plugin in the given set, so callers can treat
 * a group of plugins as one WebViewPlugin. Plugins receive each event in the set's iteration order
 * with the same arguments. An exception thrown by one plugin stops delivery to the plugins after
 * it.
 */
package ru.telvolin.profile.ui.common.plugins

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView

internal class CompositeWebViewPlugin(
    private val plugins: Set<WebViewPlugin>
) : WebViewPlugin {
    
    override fun onPageStarted(
        view: WebView?,
        url: String,
        favicon: Bitmap?
    ) {
        plugins.forEach {
            it.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        plugins.forEach {
            it.onReceivedTitle(view, title)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        plugins.forEach {
            it.onPageFinished(view, url)
        }
    }

    override fun onUrlChanged(webView: WebView, uri: Uri) {
        plugins.forEach {
            it.onUrlChanged(webView, uri)
        }
    }

    override fun onLoadingStateChanged(view: WebView, url: String, isLoading: Boolean) {
        plugins.forEach {
            it.onLoadingStateChanged(view, url, isLoading)
        }
    }
}
