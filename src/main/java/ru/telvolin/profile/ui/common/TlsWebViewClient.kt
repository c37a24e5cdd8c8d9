/*
 * WebViewClient base that passes page lifecycle callbacks on to a WebViewPlugin, reports load
 * errors to an optional listener and uses TLSProvider to decide on certificates the WebView
 * rejects. An offline flag is set by onReceivedError when the network is disconnected, cleared in
 * onPageStarted and read in onPageCommitVisible to hide the WebView. Load and HTTP errors also
 * stop the TRACE_PAGE_LOAD timer that BaseWebViewViewModel.doLoadUrl started and send the result
 * through WebViewMetricsReporter.
 */
package ru.telvolin.profile.ui.common

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.core.logger.EventTimer
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.exceptions.WebViewSslException
import ru.telvolin.profile.ui.common.plugins.WebViewPlugin
import ru.telvolin.tls.TLSProvider
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Обертка для WebViewClient, которая выполняет проверку сертификата
 */
internal open class TlsWebViewClient(
    private val webViewPlugin: WebViewPlugin,
    protected val errorListener: ((Throwable) -> Unit)?
) : WebViewClient() {

    protected val tlsProvider: TLSProvider = ProfileServiceLocator.tlsProvider.value
    protected val tracer = WebViewMetricsReporter(ProfileServiceLocator.metricaReporter)
    /**
     * Is true only between a disconnected-network error and the next page start.
     */
    protected var offline = false

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        webViewPlugin.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        offline = false
        webViewPlugin.onPageStarted(view, url, favicon)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // The page stays hidden only if onReceivedError reported ERR_INTERNET_DISCONNECTED after
        // the last onPageStarted. Otherwise the WebView is made visible.
        view?.isVisible = !offline
        webViewPlugin.onReceivedTitle(view, url)
        super.onPageCommitVisible(view, url)
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        // The description is matched as an exact string. Any other error, including one with a
        // null description, goes to the listener.
        if (description == "net::ERR_INTERNET_DISCONNECTED") {
            // While offline the page is hidden in onPageCommitVisible
            offline = true
        } else {
            // A null description becomes "unknown" in the reported exception.
            errorListener?.invoke(WebViewException(description ?: "unknown", errorCode, failingUrl))
            stopTracingPageLoad(failingUrl, description)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // HTTP errors only end the trace. They are not passed to errorListener.
        stopTracingPageLoad(request?.url?.toString(), errorResponse?.reasonPhrase)
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * A certificate the WebView rejects is accepted only if tlsProvider trusts it and the WebView
     * found no host mismatch.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The first step gets the encoded certificate bytes from the platform SslCertificate
        // bundle. Missing bytes turn into a failure through checkNotNull, and bytes that cannot be
        // parsed also fail inside runCatching.
        runCatching {
            checkNotNull(
                SslCertificate.saveState(error.certificate)
                    .getByteArray("x509-certificate")
                    ?.let {
                        CertificateFactory.getInstance("X.509").generateCertificate(it.inputStream()) as X509Certificate
                    }
            ) { "x509Certificate is empty" }
        }.mapCatching { x509Certificate ->
            if (!error.hasError(SslError.SSL_IDMISMATCH) && tlsProvider.isCertificateTrusted(x509Certificate)) {
                handler.proceed()
            } else if (view.url?.let { Uri.parse(it).host } != Uri.parse(error.url).host) {
                // When the failing URL's host differs from the page currently shown, the request
                // is cancelled without notifying errorListener. This also happens when view.url is
                // null.
                handler.cancel()
            } else {
                // Same host as the page: this throw passes control to onFailure, which reports a
                // WebViewSslException and cancels.
                throw IllegalStateException("Wrong certificate sign")
            }
        }.onFailure { throwable ->
            errorListener?.invoke(WebViewSslException(throwable.localizedMessage ?: "ssl error", error.primaryError, view.url))
            // Every failure, including a missing or unparsable certificate, is first reported and
            // then cancelled.
            handler.cancel()
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        // Passes history updates to the plugin and does not call super.
        webViewPlugin.onLoadingStateChanged(view, url, isReload)
    }

    private fun stopTracingPageLoad(url: String?, reason: String?) {
        // Sends whatever EventTimer.stopTimer returns for the TRACE_PAGE_LOAD key set in
        // doLoadUrl, together with the URL and the reason.
        tracer.sendPageFinishEvent(url, EventTimer.stopTimer("TRACE_PAGE_LOAD", false), reason)
    }
}
