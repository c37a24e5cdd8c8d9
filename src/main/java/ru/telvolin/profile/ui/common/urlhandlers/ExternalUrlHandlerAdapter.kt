/*
 * Wraps an optional ExternalUrlHandler as a chain link. With no handler, canHandle is false, so
 * the URI passes to the next handler.
 */
package ru.telvolin.profile.ui.common.urlhandlers

import android.net.Uri
import android.webkit.WebView
import ru.telvolin.profile.ui.common.ExternalUrlHandler

internal class ExternalUrlHandlerAdapter(
    private val externalUrlHandler: ExternalUrlHandler?
) : ChainedUrlHandler() {
    
    override fun doHandle(webView: WebView, uri: Uri) = externalUrlHandler?.handle(webView, uri) ?: false
    
    override fun canHandle(webView: WebView, uri: Uri) = externalUrlHandler?.isCanHandle(webView, uri) ?: false
}
