/*
 * WebViewClient that sends every navigation first to the plugin's onUrlChanged and then through a
 * ChainedUrlHandler. The chain's result decides whether the WebView loads the URL itself. Both
 * shouldOverrideUrlLoading overloads take this path.
 */
package ru.telvolin.profile.ui.common

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.ui.common.plugins.WebViewPlugin
import ru.telvolin.profile.ui.common.urlhandlers.ChainedUrlHandler
import ru.telvolin.profile.utils.SdkLogger

internal class ProfileWebViewClient(
    private val webViewPlugin: WebViewPlugin,
    errorListener: ((Throwable) -> Unit)?,
    private val webViewUrlHandler: ChainedUrlHandler
) : TlsWebViewClient(webViewPlugin, errorListener) {

    /**
     * Returns the chain's answer, where true means the WebView must not load the URL. A
     * WebViewException from the plugin or from the chain is logged, passed to errorListener and
     * blocks the navigation. Other exceptions are not caught.
     */
    private fun shouldHandleUrl(view: WebView, uri: Uri) = try {
        webViewPlugin.onUrlChanged(view, uri)
        webViewUrlHandler.handle(view, uri)
    } catch (e: WebViewException) {
        SdkLogger.e("ProfileWebViewClient", "shouldOverrideUrlLoading", e)
        errorListener?.invoke(e)
        true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
        shouldHandleUrl(view, request.url)

    /**
     * Overload for older API levels. The string is parsed into a Uri so that both overloads give
     * the handlers the same kind of input.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) =
        shouldHandleUrl(view, Uri.parse(url))
}
