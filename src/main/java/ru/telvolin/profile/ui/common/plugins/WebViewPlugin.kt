/*
 * Defines the WebView lifecycle callbacks a plugin can observe. Every method has an empty default
 * body, so an implementation overrides only the events it needs.
 */
package ru.telvolin.profile.ui.common.plugins

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView

internal interface WebViewPlugin {
    
    fun onPageStarted(
        view: WebView?,
        url: String,
        favicon: Bitmap?
    ) {
    }

    fun onReceivedTitle(view: WebView?, title: String?) {
    }

    fun onPageFinished(view: WebView?, url: String) {
    }

    fun onUrlChanged(webView: WebView, uri: Uri) {
    }

    fun onLoadingStateChanged(view: WebView, url: String, isLoading: Boolean) {
    }
}
