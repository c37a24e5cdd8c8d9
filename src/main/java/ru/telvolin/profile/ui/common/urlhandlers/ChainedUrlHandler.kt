/*
 * Chain of responsibility for URIs: the first handler whose canHandle accepts the URI decides the
 * result through doHandle, and later handlers are skipped. A chain that runs out of handlers
 * returns false.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.net.Uri
import android.webkit.WebView

internal abstract class ChainedUrlHandler : UrlHandler {

    var next: ChainedUrlHandler? = null

    fun handle(webView: WebView, uri: Uri): Boolean {
        return if (canHandle(webView, uri)) {
            doHandle(webView, uri)
        } else {
            next?.handle(webView, uri) ?: false
        }
    }

    abstract fun doHandle(webView: WebView, uri: Uri): Boolean

    abstract fun canHandle(webView: WebView, uri: Uri): Boolean
}
