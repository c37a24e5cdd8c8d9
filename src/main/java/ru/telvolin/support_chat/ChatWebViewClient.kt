/*
 * Routes web-page events to an ActionDispatcher. Finished pages update the shared URL state and
 * may request a chat, tel: and external links are taken over, and main-frame load errors are
 * reported.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

internal class ChatWebViewClient(val navigator: ActionDispatcher, val pageUrlState: MutableState<String?>) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Comparing with pageUrlState skips a repeated finish for the same URL, so a chat request
        // is dispatched at most once per URL change.
        if (url != null && url != pageUrlState.value) {
            pageUrlState.value = url
            val parsedUri = Uri.parse(url)
            val fragment = parsedUri.fragment
            if (fragment != null && fragment.contains("chat_open")) {
                navigator.dispatch(ChatOpenRequest(fragment, parsedUri))
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean = handleSpecialUrl(url)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = handleSpecialUrl(request?.url?.toString())

    /**
     * Dispatches WebLoadError when the main page fails; a failing subresource leaves the page as
     * it is.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame != false) navigator.dispatch(WebLoadError)
    }

    /**
     * Checks run in order, so a tel: link that also contains brws=external goes out as TelUrl.
     * Returning true stops the WebView from loading the link itself.
     */
    private fun handleSpecialUrl(url: String?): Boolean = when {
        url?.startsWith("tel:") == true -> {
            navigator.dispatch(TelUrl(url))
            true
        }

        url?.contains("brws=external") == true -> {
            navigator.dispatch(WebUrl(url))
            true
        }

        else -> false
    }
}
