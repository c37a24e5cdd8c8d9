/*
 * Decides which navigations stay inside the WebView, serves a bundled PNG for favicon requests and
 * passes every other request to the asset loader, and tracks per-URL page state so the listener
 * hears about page and login-form progress. All navigation decisions go through
 * shouldOverrideLoading, whose result the two shouldOverrideUrlLoading overloads use to start a
 * fresh pageHistory entry whenever the WebView keeps the load. onPageStarted, onPageCommitVisible
 * and onPageFinished then update that entry in turn. Main-frame network and HTTP errors, and every
 * SSL error, are stored in errorHistory, reported to the listener, and followed by a switch to a
 * blank page. onPageFinished removes the error entry for its URL.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader

import java.io.BufferedInputStream

import ru.telvolin.push.data.domain.web.BaseWebViewClient
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.PageState
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.extensions.aboutBlank

internal class UncWebViewClient(
    private val webViewStateListener: WebViewStateListener,
    private val assetLoader: WebViewAssetLoader
) : BaseWebViewClient() {

    /**
     * The assistant shares this client's listener, so navigations it takes over can be reported
     * through the same channel.
     */
    override val overrideAssistant: OverrideAssistant = UncOverrideAssistant(webViewStateListener)

    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        // Any exception, such as a missing favicon.png asset, becomes null, and a null result lets
        // the WebView load the request itself.
        return runCatching {
            if (Uri.parse(url).path?.equals("/favicon.ico", true) == true) {
                BufferedInputStream(
                    context.resources.assets.open("favicon.png")
                ).let {
                    val contentType = "image/png"
                    val charset: String? = null
                    WebResourceResponse(contentType, charset, it)
                }
            } else {
                // This returns null for URLs that fall outside the paths the asset loader was
                // built with.
                assetLoader.shouldInterceptRequest(Uri.parse(url))
            }
        }.getOrNull()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request with no URL is never overridden.
        return request.url?.let { uri ->
            shouldOverrideLoading(view, uri).also { result ->
                Logging.d("UncWebViewClient.shouldOverrideUrlLoading $result for ${uri.hash().hex} $uri")
                // A kept navigation always replaces any earlier state stored for this URL with a
                // new PageState.
                if (!result) {
                    pageHistory[uri.toString()] = PageState(true, false, false, false)
                }
            }
        } ?: false
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null) {
            return false
        } else {
            val uri = Uri.parse(url)
            val result = shouldOverrideLoading(view, uri)
            if (!result) {
                pageHistory[url] = PageState(true, false, false, false)
            }
            return result
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    private fun checkLoginFormUri(url: String?): Boolean {
        // A null URL never counts as a login form.
        return url?.let {
            val uri = Uri.parse(it)
            UriHelper.isLoginFormUri(uri)
        } ?: false
    }

    override fun needClearHistory() {
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        Logging.d("UncWebViewClient.onPageCommitVisible ${url.hash().hex}")
        super.onPageCommitVisible(view, url)
        // For a URL with no entry, copy is skipped and null is stored. The login-form branch then
        // cannot match, so onPageVisible is called.
        val pageState = pageHistory[url]?.copy(isVisible = true)
        pageHistory[url] = pageState
        // A login form counts as done only once both flags are set. Whichever of this callback or
        // onPageFinished runs second sends onLoginFormFinished.
        if (checkLoginFormUri(url) && pageState?.isFinished == true) {
            webViewStateListener.onLoginFormFinished(view, url)
        } else {
            webViewStateListener.onPageVisible(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (url.isFinishedFirstTime() && url.isNotFailed()) {
            Logging.d("UncWebViewClient.onPageFinished ${url.hash().hex} $url")
            // Cookies are accepted and flushed to storage after every load that passes the guard.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                flush()
            }
            val pageFinished = pageHistory[url]?.copy(isFinished = true)
            pageHistory[url] = pageFinished
            if (checkLoginFormUri(url) && pageFinished?.isVisible == true) {
                webViewStateListener.onLoginFormFinished(view, url)
            } else {
                webViewStateListener.onPageFinished(view, url)
            }
        }
        // This runs even when the guard above skipped the page, so a stale error entry is cleared
        // on every finish.
        errorHistory.remove(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        Logging.d("UncWebViewClient.onPageStarted ${url?.hash()?.hex} $url")
        super.onPageStarted(view, url, favicon)
        if (url != null && url.isNotFailed()) {
            // An existing entry is marked started, with its finished and visible flags reset. An
            // unseen URL gets a new PageState instead.
            pageHistory[url] = pageHistory[url]?.copy(isStarted = true, isFinished = false, isVisible = false)
                ?: PageState(false, true, false, false)
            if (checkLoginFormUri(url)) {
                webViewStateListener.onLoginFormStarted(view, url)
            } else {
                webViewStateListener.onPageStarted(view, url)
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        // Errors from subresources skip all handling here and only reach super.
        if (request.isForMainFrame) {
            val parsedError = WebError.parseError(view.context, request, error)
            val hash = request.url.hash().hex
            PushSdk.err("UncWebViewClient.onReceivedError ${parsedError.code}, $hash")
            // The error is keyed by its parsed target string, and onPageStarted and onPageFinished
            // check later loads of that URL against this entry.
            errorHistory[parsedError.target.toString()] = parsedError
            webViewStateListener.onNetworkError(view, parsedError)
            view.aboutBlank()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // super runs first here, while onReceivedError calls it last.
        super.onReceivedHttpError(view, request, errorResponse)
        val error = WebError.parseHttpError(request, errorResponse)
        val hash = request.url.hash().hex
        if (request.isForMainFrame) {
            PushSdk.err("UncWebViewClient.onReceivedHttpError ${error.code}, $hash")
            errorHistory[error.target.toString()] = error
            webViewStateListener.onHttpError(view, error)
            view.aboutBlank()
        }
    }

    /**
     * This applies to every SSL error, main frame or not. handler.cancel() aborts the load before
     * the view goes blank.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val parsedError = WebError.parseSslError(error, handler)
        errorHistory[parsedError.target.toString()] = parsedError
        webViewStateListener.onSslError(view, parsedError)
        handler.cancel()
        view.aboutBlank()
    }

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        Logging.d("UncWebViewClient.shouldOverrideLoading started for ${url.hash().hex}")
        // clickedPostUri acts once. It is cleared at the first check, so only the next navigation
        // after a post click goes to the assistant, even when that navigation is a login or UNC
        // URI.
        return if (view is UncWebView && view.clickedPostUri != null) {
            view.clickedPostUri = null
            overrideAssistant.shouldOverrideLoading(view, url)
        } else if (UriHelper.isLoginUri(url) || UriHelper.isAnyUncUri(url)) {
            false
        } else {
            // URIs that are neither login, UNC nor MTS URIs are logged as errors, but they are
            // still handed to the assistant like MTS URIs.
            if (!UriHelper.isAnyMtsUri(url)) {
                PushSdk.err("UncWebViewClient.shouldOverrideLoading unexpected uri detected ${url.hash().hex} $url")
            }
            overrideAssistant.shouldOverrideLoading(view, url)
        }
    }

    companion object {
        private const val TAG = "UncWebViewClient"
    }
}
