/*
 * Drives a WebView-based SSO login page and turns what happens in it into a login result or an
 * error. Each page start arms a load timer that page finish, errors or a successful route cancel.
 * The shared openReported flag makes sure the "sso.webview.open" trace span is ended by only the
 * first commit, finish or error. Main-frame navigations go through the URL router, which may
 * produce a failure or an account result; unrouted URLs are sent by scheme to an in-WebView load
 * for allowed hosts or to an external app. Load, HTTP and SSL failures all end in reportError,
 * which blanks the page and notifies authForm.
 */
package ru.telvolin.sso.internal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.CountDownTimer
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.launch

import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.ssobox.CallKeepAliveService

/**
 * allowedHosts limits which http(s) hosts stay inside the WebView, and extraHeaders is sent with
 * each of those loads. When tlsProvider is null, every SSL error for the current page cancels the
 * load and is reported.
 */
internal class WebAuthViewClient(
    val tlsProvider: TLSProvider?,
    val allowedHosts: Set<String>,
    val pageListener: WebViewPlugInDelegate?,
    val logTag: String?,
    val extraHeaders: Map<String, String>,
) : WebViewClient() {

    /**
     * When null, no routing happens and every URL falls through to scheme handling.
     */
    var urlRouter: LoginEventHandler? = null
    /**
     * Receives errors and the final account; when null, a successful route is still consumed but
     * nothing is delivered.
     */
    var authForm: AuthFormProxyListener? = null
    /**
     * At most one timer is pending, because it is cancelled before each replacement and cleared on
     * finish, on error and on a successful route.
     */
    var loadTimer: CountDownTimer? = null
    /**
     * This is the URL of the last started page, used as the cookie source when a tel link is
     * opened.
     */
    var currentUrl: String? = null
    /**
     * This flag is never reset, so the open span is ended at most once for each client instance.
     */
    var openReported = false

    /**
     * Таймаут на загрузку одной страницы.
     */
    var loadTimeout: Duration = 1.minutes

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        pageListener?.onPageCommitVisible(view, url)
        if (!openReported) {
            (LoginTracer.loginSpanRef.get() as TraceSpanManager?)?.endSpan("sso.webview.open")
            openReported = true
        }
    }

    /**
     * Cancelling here means the timeout only measures the time between page start and page finish.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageListener?.delegate?.onPageFinished(view, url)
        loadTimer?.cancel()
        loadTimer = null

        if (!openReported) {
            (LoginTracer.loginSpanRef.get() as TraceSpanManager?)?.endSpan("sso.webview.open")
            openReported = true
        }
    }

    /**
     * The previous timer is cancelled first, so each page in a redirect chain gets the full
     * timeout. With the default of 1 minute, the timer is created with 60000 ms.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadTimer?.cancel()
        loadTimer = LoadTimeoutTimer(
            loadTimeout.inWholeMilliseconds,
            view,
            this,
        ).start()
        pageListener?.delegate?.onPageStarted(view, url, favicon)
        currentUrl = url
        super.onPageStarted(view, url, favicon)
    }

    /**
     * A client-certificate request goes to the delegate when one exists; otherwise the WebView
     * default handling applies.
     */
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        val delegate = pageListener?.delegate
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(view, request)
        } else {
            super.onReceivedClientCertRequest(view, request)
        }
    }

    /**
     * This legacy callback has no request, so every error is treated as a main-frame failure.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        reportLoadError(view, description, errorCode, failingUrl)
    }

    /**
     * Sub-resource failures are only logged and do not abort the login; a null request is ignored.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        request ?: return
        if (request.isForMainFrame) {
            reportLoadError(view, error?.description?.toString(), error?.errorCode, request.url.toString())
        } else {
            SsoServiceLocator.logDelegate.logWithCause(
                "AuthForm::onReceivedError",
                "description: ${error?.description}, failingUrl: ${request.url}",
                null, logTag, SSOLogCategory.WEBVIEW
            )
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        // A 401 status is never reported or logged here.
        if (response != null && request != null && response.statusCode != 401) {
            if (request.isForMainFrame) {
                reportLoadError(view, response.reasonPhrase, response.statusCode, request.url.toString())
            } else {
                SsoServiceLocator.logDelegate.logWithCause(
                    "AuthForm::onReceivedHttpError",
                    "description: ${response.reasonPhrase}, failingUrl: ${request.url}",
                    null, logTag, SSOLogCategory.WEBVIEW
                )
            }
        }
    }

    /**
     * Ошибки SSL для текущей страницы проверяются через [TLSProvider], если он задан,
     * иначе загрузка отменяется.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val errorUrl = error?.url
        val currentUrl = view?.url

        when {
            // An SSL error for a URL other than the one shown is cancelled silently, with no
            // report to the form.
            errorUrl != null && currentUrl != null && errorUrl != currentUrl -> {
                handler?.cancel()
                return
            }

            // With no provider, there is no way to accept the certificate, so the load is
            // cancelled and the primary error is turned into a readable reason.
            tlsProvider == null -> {
                handler?.cancel()
                val reason = if (error != null) {
                    when (error.primaryError) {
                        SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
                        SslError.SSL_EXPIRED -> "The certificate had expired"
                        SslError.SSL_IDMISMATCH -> "Hostname mismatch"
                        SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
                        SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
                        else -> "Certificate is invalid"
                    }
                } else {
                    "Bad certificate"
                }
                val authException = AuthFormException(
                    description = reason,
                    failingUrl = errorUrl ?: ""
                )
                reportError(authException, errorUrl ?: "", view)
                return
            }

            else -> {
                // This step reads the encoded certificate bytes from the Bundle that
                // SslCertificate.saveState produces; it yields null when the error carries no
                // certificate.
                val certificateBytes = error?.certificate?.let {
                    SslCertificate.saveState(it).getByteArray("x509-certificate")
                }
                val certificate: X509Certificate? = if (certificateBytes != null) {
                    try {
                        val generated: Certificate = CertificateFactory.getInstance("X.509")
                            .generateCertificate(ByteArrayInputStream(certificateBytes))
                        generated as X509Certificate
                    } catch (e: Exception) {
                        // A parse failure is reported here, and the null certificate then leads to
                        // the handler being cancelled below.
                        handleSslFailure(e, errorUrl, view)
                        null
                    }
                } else {
                    null
                }

                if (certificate != null) {
                    checkCertificate(handler, certificate, tlsProvider, error, errorUrl, view)
                } else {
                    handler?.cancel()
                }
            }
        }
    }

    /**
     * Обрабатывает навигацию; перегрузка с [WebResourceRequest] передаёт сюда
     * запросы основного фрейма.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning false lets the WebView load the blank page itself, without routing.
        when {
            url == "about:blank" -> {
                return false
            }

            // This only signals that authorization is in progress and does not return, so the URL
            // still goes through routing.
            url.contains("https://sso-login.example/amserver/oauth2/authorize") -> {
                authForm?.form?.onAuthProcessing?.invoke()
            }
        }

        // Any non-null event consumes the navigation by returning true, so the WebView never loads
        // a routed URL.
        urlRouter?.route(url)?.let { event ->
            when (event) {
                is FailureResult -> {
                    reportError(event.exception, url, view)
                }

                is ValueTriple -> {
                    // The timer is stopped so that no timeout fires after the form has been
                    // cleared.
                    loadTimer?.cancel()
                    loadTimer = null
                    authForm?.let { listener ->
                        val accessToken = event.secondValue
                        // firstValue becomes the account token, or EMPTY when it is null;
                        // secondValue is the code and thirdValue the redirect.
                        val account = if (event.firstValue != null) SSOAccount(token = event.firstValue) else SSOAccount.EMPTY

                        val auth = AuthResult(
                            code = accessToken,
                            redirectUrl = event.thirdValue,
                            account = account
                        )
                        CallKeepAliveServiceController.stopKeepAlive(listener.form.context)
                        // clearSession is launched and not awaited, so it may finish after
                        // addAccount and clearContent.
                        listener.form.scope.launch {
                            SsoServiceLocator.callPasswordStore.clearSession()
                        }
                        listener.form.addAccount(auth, listener.accountType)
                        listener.form.clearContent()
                    }
                }
            }
            return true
        }

        // Unrouted URLs are decided by scheme. A missing or unknown scheme is swallowed (returns
        // true), so such a URL is neither loaded nor opened. tel, sms and mailto go to an external
        // app, and http or https go to the host check.
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        return when {
            scheme == null -> {
                true
            }

            scheme !in externalSchemes && scheme !in webSchemes -> {
                true
            }

            scheme in externalSchemes -> {
                openExternalApp(uri, view.context)
            }

            else -> {
                handleNavigation(uri, url, view)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Sub-frame navigations return false and load without routing.
        return if (request.isForMainFrame) {
            shouldOverrideUrlLoading(view, request.url.toString())
        } else false
    }

    /**
     * The load proceeds only when there is no hostname mismatch and the provider trusts the
     * certificate. A rejection is thrown as a CertificateException so that it shares the catch
     * path with exceptions from the provider: cancel, then report. Example: an expired certificate
     * yields the message "The certificate had expired, details: …".
     */
    fun checkCertificate(
        handler: SslErrorHandler?,
        certificate: X509Certificate,
        tlsProvider: TLSProvider,
        error: SslError?,
        errorUrl: String?,
        view: WebView?
    ) {
        try {
            // hasError checks every flag, not just the primary one, so a hostname mismatch is
            // rejected even for a trusted certificate. When error is null, this check passes.
            if (error?.hasError(SslError.SSL_IDMISMATCH) != true && tlsProvider.isCertificateTrusted(certificate)) {
                handler?.proceed()
            } else {
                val details = error?.let {
                    when (it.primaryError) {
                        SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
                        SslError.SSL_EXPIRED -> "The certificate had expired"
                        SslError.SSL_IDMISMATCH -> "Hostname mismatch"
                        SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
                        SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
                        else -> "Certificate is invalid"
                    }
                }
                throw CertificateException("${details}, details: $error")
            }
        } catch (e: Exception) {
            handler?.cancel()
            handleSslFailure(e, errorUrl, view)
        }
    }

    /**
     * An allowed entry A matches host A and any host ending in ".A". A host that merely ends in A
     * without the dot does not match and is opened externally instead.
     */
    fun handleNavigation(input: Uri, url: String, view: WebView): Boolean {
        val host = input.host.orEmpty()
        return if (allowedHosts.any { allowed ->
                host == allowed || host.endsWith(".${allowed}")
            }) {
            view.loadUrl(url, extraHeaders)
            true
        } else {
            openExternalApp(input, view.context)
        }
    }

    /**
     * Returns true when an app was launched. It returns false for an unsupported scheme or a
     * failed launch, which lets the WebView load the URL itself.
     */
    fun openExternalApp(input: Uri, context: Context): Boolean {
        val intent = when (input.scheme) {
            "tel" -> {
                val url = currentUrl
                if (url != null) {
                    val cookie = CookieManager.getInstance().getCookie(url)
                    // Cookies for the current page are saved asynchronously before dialing, so the
                    // flow can be resumed after the call.
                    SsoServiceLocator.globalScope.launch {
                        SsoServiceLocator.callPasswordStore.saveFlowCookie(url, cookie)
                    }
                    SsoServiceLocator.logger?.log(SSOLog.Debug("[CallPassword] saved cookies", SSOLogCategory.WEBVIEW))
                }
                val applicationContext = context.applicationContext
                // A failure to start the service is swallowed, and the controller below is
                // notified whether or not the start succeeded.
                runCatching {
                    ContextCompat.startForegroundService(
                        applicationContext,
                        Intent(applicationContext, CallKeepAliveService::class.java)
                    )
                }
                CallKeepAliveServiceController.onCallKeepaliveServiceStarted(applicationContext)
                Intent(Intent.ACTION_DIAL, input)
            }

            "mailto", "sms" -> {
                Intent(Intent.ACTION_SENDTO, input)
            }

            "http", "https" -> {
                Intent(Intent.ACTION_VIEW, input)
            }

            else -> {
                return false
            }
        }
        return try {
            // The delegate is told before launching, so it is notified even when startActivity
            // then fails.
            pageListener?.delegate?.onExternalAppOpened(input)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            SsoServiceLocator.logger?.log(
                SSOLog.Error(
                    "Can't launch app for uri: $input", SSOLogCategory.WEBVIEW, e
                )
            )
            false
        }
    }

    /**
     * This method does not touch the SSL handler; callers are responsible for cancelling it.
     */
    fun handleSslFailure(e: Exception, failedUrl: String?, view: WebView?) {
        SsoServiceLocator.logDelegate.logWithCause(
            "AuthForm::onReceivedSslError",
            "failedUrl: $failedUrl",
            e, logTag, SSOLogCategory.WEBVIEW
        )
        val authException = AuthFormException(
            description = e.message ?: "Bad certificate",
            failingUrl = failedUrl ?: ""
        )
        reportError(authException, failedUrl ?: "", view)
    }

    /**
     * The description is normalized before it is reported. Example: "Not Found" with code 404
     * becomes "not found, code - 404". A null or empty description becomes "NO_MESSAGE", and a
     * null code prints as "null".
     */
    fun reportLoadError(view: WebView?, description: String?, errorCode: Int?, failingUrl: String?) {
        val message = description?.replace("::", " ")
            ?.replace("_", " ")
            ?.lowercase(Locale.ROOT)
        val messageString = message.takeIf { !it.isNullOrEmpty() } ?: "NO_MESSAGE"
        val authException = AuthFormException(
            description = "$messageString, code - $errorCode",
            failingUrl = failingUrl ?: ""
        )
        reportError(authException, failingUrl ?: "", view)
    }

    /**
     * Every error path ends here. The method cancels the timer, stops and blanks the page, records
     * the error on the open span if the span is not yet ended, then notifies authForm and logs.
     */
    fun reportError(exception: Exception, url: String, view: WebView?) {
        loadTimer?.cancel()
        loadTimer = null

        view?.stopLoading()
        view?.loadUrl("about:blank")

        if (!openReported) {
            val tracer = LoginTracer.loginSpanRef.get() as TraceSpanManager?
            if (tracer != null) {
                tracer.recordError("sso.webview.open", exception)
                tracer.endSpan("sso.webview.open")
            }
            openReported = true
        }

        authForm?.onError(exception)
        SsoServiceLocator.logger?.log(
            SSOLog.Error("[AuthForm::handleError] onError: $exception, url: $url", SSOLogCategory.WEBVIEW)
        )
    }

    /**
     * These scheme sets drive the decision in shouldOverrideUrlLoading; a scheme in neither set is
     * swallowed.
     */
    companion object {
        @JvmField
        val externalSchemes = setOf("tel", "sms", "mailto")

        @JvmField
        val webSchemes = setOf("http", "https")
    }
}
