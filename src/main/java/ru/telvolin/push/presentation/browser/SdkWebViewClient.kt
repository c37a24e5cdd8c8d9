/*
 * Routes the SDK browser's WebView events to a WebViewStateListener and serves requests through a
 * WebViewAssetLoader. For each navigation, the client first checks the login-form rule and then
 * asks WebOverrideAssistant. The assistant's callback sets a flag that marks a hand-off to a
 * third-party app, and that hand-off is reported to the listener. Main-frame HTTP and network
 * errors are stored in errorHistory by URL and removed when that URL finishes loading. The end of
 * a page is reported through a visual-state callback where the feature exists, and through
 * onPageFinished otherwise, so only one of the two paths reports it.
 */
package ru.telvolin.push.presentation.browser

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
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.hex

internal class SdkWebViewClient(
    private val webViewStateListener: WebViewStateListener,
    private val assetLoader: WebViewAssetLoader
) : BaseWebViewClient() {

    /**
     * One-shot flag: needClearHistory sets it, and the next doUpdateVisitedHistory consumes it.
     */
    private var isNeedClearHistory: Boolean = false
    /**
     * Set only by the assistant's listener and cleared before each check, so it describes only the
     * navigation being checked.
     */
    private var isOverriddenByThirdPartyApp: Boolean = false
    override val overrideAssistant: OverrideAssistant = WebOverrideAssistant(
        object : OverrideAssistant.OverrideListener {
            override fun onOverridden(url: Uri) {
                isOverriddenByThirdPartyApp = true
            }
    })

    /**
     * Unlike the request overload, this path never tells the listener about third-party overrides.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val preparedUrl = Uri.parse(url)
        return shouldOverrideLoginFormUri(view, preparedUrl) || shouldOverrideLoading(view, preparedUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A null URL returns false, so the WebView loads it normally.
        val url = request.url ?: return false
        isOverriddenByThirdPartyApp = false
        // Short-circuit: when the login form is taken over, the assistant is not consulted at all.
        val overridden = shouldOverrideLoginFormUri(view, url) || shouldOverrideLoading(view, url)
        // After a login-form override the flag stays false from the reset above, so the listener
        // is told only when the assistant overrode the load and its callback fired.
        if (overridden && isOverriddenByThirdPartyApp) webViewStateListener.onOverridden(view, true, url.toString())
        return overridden
    }

    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        // WebViewAssetLoader returns null for URLs no path handler matches, which lets the WebView
        // fetch them itself.
        return assetLoader.shouldInterceptRequest(Uri.parse(url))
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    private fun shouldOverrideLoginFormUri(view: WebView, url: Uri): Boolean {
        // Both conditions are needed; otherwise the URL falls through to the general override
        // check.
        return UriHelper.isLoginFormUri(url) && webViewStateListener.isReadyToOverrideLoginForm(view)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        webViewStateListener.onUpdateHistory(view, url)
        // Clearing after the history update keeps the entry just visited and drops the earlier
        // ones.
        if (isNeedClearHistory) {
            isNeedClearHistory = false
            view.clearHistory()
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        val error = WebError.parseHttpError(request, errorResponse)
        // Errors in subresources are ignored and never enter errorHistory.
        if (request.isForMainFrame) {
            // Logs a hex hash of the target instead of the URL itself.
            PushSdk.err("SdkWebViewClient.onReceivedHttpError ${error.target.toString().hash().hex}")
            // The entry stays until a page with the same URL string is reported finished.
            errorHistory[error.target.toString()] = error
            webViewStateListener.onHttpError(view, error)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        super.onReceivedError(view, request, error)
        val webError = WebError.parseError(view.context, request, error)
        if (request.isForMainFrame) {
            PushSdk.err("SdkWebViewClient.onReceivedError ${webError.target.toString().hash().hex}")
            errorHistory[webError.target.toString()] = webError
            webViewStateListener.onNetworkError(view, webError)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        PushSdk.err("SdkWebViewClient.onReceivedSslError proceed untrusted ssl")
        val webError = WebError.parseSslError(error, handler)
        // Unlike HTTP and network errors, SSL errors are recorded whatever the frame.
        errorHistory[webError.target.toString()] = webError
        webViewStateListener.onSslError(view, webError)
        handler.cancel()
    }

    override fun needClearHistory() {
        isNeedClearHistory = true
    }

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        // Reset here as well, so callers of this override alone also get a fresh flag.
        isOverriddenByThirdPartyApp = false
        return overrideAssistant.shouldOverrideLoading(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        // The page is reported as finished once its visual state has been drawn
        if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
            // The id comes from the URL hash; onComplete compares it, so completions carrying
            // other ids are ignored.
            val requestId = url.hash().toLong()
            WebViewCompat.postVisualStateCallback(
                view, requestId, VisualStateCallback(requestId, url, view)
            )
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Runs only without visual-state support; otherwise VisualStateCallback reports the end of
        // the page, and the listener is not called twice.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
            webViewStateListener.onPageFinished(view, url)
            errorHistory.remove(url)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Skips null URLs and any URL that isNotFailed rejects.
        if (url != null && url.isNotFailed()) {
            webViewStateListener.onPageStarted(view, url)
        }
    }

    /**
     * An inner class, so it can reach the outer listener and errorHistory.
     */
    inner class VisualStateCallback(
        private val requestId: Long,
        private val url: String,
        private val view: WebView
    ) : WebViewCompat.VisualStateCallback {

        override fun onComplete(requestId: Long) {
            if (this.requestId == requestId) {
                webViewStateListener.onPageFinished(view, url)
                errorHistory.remove(url)
            }
        }
    }

    companion object {
        private const val TAG = "SdkWebViewClient"
    }
}
