/*
 * Serves a bundled favicon and local assets, routes each navigation through an override assistant,
 * and records per-URL PageState and WebError entries in pageHistory and errorHistory. A
 * navigation's state moves through shouldOverrideUrlLoading, onPageStarted, onPageCommitVisible
 * and onPageFinished. Completion reaches the listener from VisualStateCallback when that feature
 * is supported, and from onPageFinished otherwise. Main-frame failures and all SSL errors are
 * logged or stored, passed to the listener, and replaced with a blank page. needClearHistory sets
 * a flag that the next doUpdateVisitedHistory consumes.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import ru.telvolin.push.data.domain.web.BaseWebViewClient
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.data.domain.web.WebOverrideAssistant
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.PageState
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.hash

internal class LinkWebViewClient(private val webViewStateListener: WebViewStateListener, private val assetLoader: WebViewAssetLoader) :
    BaseWebViewClient() {

    /**
     * Set by needClearHistory and reset by the next doUpdateVisitedHistory, so one request clears
     * the history once.
     */
    private var isNeedClearHistory: Boolean = false

    /**
     * Reset at the start of every shouldOverrideLoading and set only by the assistant's listener,
     * so after that call it tells whether this navigation was handed off.
     */
    private var isOverriddenByThirdPartyApp = false
    override val overrideAssistant: OverrideAssistant =
        WebOverrideAssistant(
            object : OverrideAssistant.OverrideListener {
                // Only raises the flag; shouldOverrideUrlLoading reads it right after
                // shouldOverrideLoading returns.
                override fun onOverridden(url: Uri) {
                    isOverriddenByThirdPartyApp = true
                }
            }
        )

    /**
     * A path of /favicon.ico in any case gets the bundled favicon.png. Other URLs go to the asset
     * loader, which returns null for URLs it does not serve so WebView loads them itself. Any
     * exception, such as a missing asset, also becomes null through runCatching.
     */
    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? =
        runCatching {
            val uri = Uri.parse(url)
            when {
                uri.path.equals("/favicon.ico", ignoreCase = true) -> WebResourceResponse("image/png", null, context.resources.assets.open("favicon.png").buffered())
                else -> assetLoader.shouldInterceptRequest(uri)
            }
        }.getOrNull()

    /**
     * A hand-off to another app reports the URL to the listener and blanks the view. Otherwise the
     * URL gets a fresh PageState(true, false, false, false), which onPageStarted later copies with
     * isStarted set.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // With no URL, returning false lets WebView load normally.
        val resultUrl = request.url ?: return false

        val shouldOverride = shouldOverrideLoading(view, resultUrl)
        if (shouldOverride && isOverriddenByThirdPartyApp) {
            webViewStateListener.onOverridden(view, true, resultUrl.toString())
            view.aboutBlank()
        } else {
            pageHistory[resultUrl.toString()] = PageState(true, false, false, false)
        }
        return shouldOverride
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? = shouldInterceptRequest(view.context, request.url.toString())

    /**
     * Legacy string overload with the same logic; history is keyed by the raw string as received.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val resultUrl = url ?: return false
        val uri = Uri.parse(resultUrl)

        val shouldOverride = shouldOverrideLoading(view, uri)
        if (shouldOverride && isOverriddenByThirdPartyApp) {
            webViewStateListener.onOverridden(view, true, resultUrl)
            view.aboutBlank()
        } else {
            pageHistory[resultUrl] = PageState(true, false, false, false)
        }
        return shouldOverride
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? = shouldInterceptRequest(view.context, url)

    /**
     * Clears the back stack on request or whenever about:blank is reached, so back navigation
     * cannot return past the blank page shown after errors and hand-offs.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        if (isNeedClearHistory || (url != null && url == "about:blank")) {
            isNeedClearHistory = false
            view?.clearHistory()
        }
    }

    override fun needClearHistory() {
        isNeedClearHistory = true
    }

    /**
     * The visual state callback fires once content posted before it is drawn, and it reports the
     * finish then. The visible flag is set only on an existing entry.
     */
    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
            // The URL hash is the request id that VisualStateCallback matches in onComplete.
            val requestId = url.hash().toLong()
            WebViewCompat.postVisualStateCallback(view, requestId, VisualStateCallback(requestId, url, view))
        }
        pageHistory[url] = pageHistory[url]?.copy(isVisible = true)
    }

    /**
     * Acts only on a URL's first finish and only when it has no recorded failure. A finish clears
     * any stale error. The listener is called here only when visual state callbacks are
     * unsupported, so each path reports the finish once.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (url.isFinishedFirstTime() && url.isNotFailed()) {
            pageHistory[url] = pageHistory[url]?.copy(isFinished = true)
            errorHistory.remove(url)
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
                webViewStateListener.onPageFinished(view, url)
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url != null && url.isNotFailed()) {
            // Keeps the redirect flag from an entry made in shouldOverrideUrlLoading, but resets
            // visible and finished for a reload. A URL seen for the first time is marked as not a
            // redirect.
            val pageState = pageHistory[url]?.copy(isStarted = true, isVisible = false, isFinished = false) ?: PageState(isRedirect = false, isStarted = true, isVisible = false, isFinished = false)
            pageHistory[url] = pageState
            webViewStateListener.onPageStarted(view, url)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        val webError = WebError.parseError(view.context, request, error)
        // Only main-frame failures, or targets that UriHelper.isAuthenticatedUncUri accepts, are
        // logged with the URL's hex hash, stored under the target, reported and blanked. Other
        // subresource errors go only to super.
        if (request.isForMainFrame || UriHelper.isAuthenticatedUncUri(webError.target)) {
            val contentHash = request.url.hash().hex
            PushSdk.err("LinkWebViewClient.onReceivedHttpError ${webError.code}, $contentHash ${request.url}")

            errorHistory[webError.target.toString()] = webError
            webViewStateListener.onNetworkError(view, webError)
            view.aboutBlank()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        val contentHash = request.url.hash().hex
        val resultUrl = request.url
        val error = WebError.parseHttpError(request, errorResponse)
        // A 404 or any subresource HTTP error leaves the page as it is. Other main-frame errors
        // are stored, reported and blanked.
        if (request.isForMainFrame && error.code != 404) {
            PushSdk.err("LinkWebViewClient.onReceivedHttpError ${error.code}. $contentHash $resultUrl")

            errorHistory[error.target.toString()] = error
            webViewStateListener.onHttpError(view, error)
            view.aboutBlank()
        }
    }

    /**
     * Every SSL error is recorded, reported and cancelled, so the page never loads past it, and
     * the view then shows a blank page.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val webError = WebError.parseSslError(error, handler)
        errorHistory[webError.target.toString()] = webError
        webViewStateListener.onSslError(view, webError)

        handler.cancel()
        view.aboutBlank()
    }

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        // The reset keeps a hand-off from an earlier navigation from blanking this one.
        isOverriddenByThirdPartyApp = false
        return overrideAssistant.shouldOverrideLoading(view, url)
    }

    /**
     * Ignores completions whose id differs from the one posted in onPageCommitVisible.
     */
    inner class VisualStateCallback(private val requestId: Long, private val url: String, private val view: WebView) : WebViewCompat.VisualStateCallback {
        override fun onComplete(requestId: Long) {
            if (this.requestId == requestId) {
                webViewStateListener.onPageFinished(view, url)
            }
        }
    }

    companion object {
        private const val TAG = "LinkWebViewClient"
    }
}
