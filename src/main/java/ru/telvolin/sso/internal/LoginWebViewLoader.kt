/*
 * Prepares an SSOAuthForm's WebView for one login attempt and loads the auth request URL into it.
 * It builds a single header set and wires a WebAuthViewClient that is limited to the login,
 * redirect, auth and bypass hosts. It then attaches a proxy listener that carries a tracing
 * context, a URL router and an optional timeout. After logging, emitting a show event and opening
 * a trace span, it clears the form and restores cookies from any stored session before the page
 * loads.
 */
package ru.telvolin.sso.internal

import android.net.Uri
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.getOpenTelemetryContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.getInjector
import ru.telvolin.sso.view.getLoginWebView

/**
 * Internal loader that configures and loads the login auth form URL into a WebView.
 * Handles client configuration, timeout, trace/logging, and restoring session cookies.
 */
internal class LoginWebViewLoader(
    private val authForm: SSOAuthForm,
    private val authRequest: AuthRequest,
) {
    @Suppress("MagicNumber")
    suspend operator fun invoke() {
        val loginUrl = authRequest.url()
        // The same header map is given to the client as extra headers and passed to loadUrl, so
        // trace headers are injected once per invocation.
        val headers = SsoUtils.buildHeaders(authRequest.clientId) + SsoUtils.injectTraceHeaders()

        // setOfNotNull drops any host that Uri.parse cannot extract, such as from a relative
        // redirect URL.
        val authFormClient = WebAuthViewClient(
            tlsProvider = SsoServiceLocator.tlsProvider,
            allowedHosts = setOfNotNull(
                Uri.parse(loginUrl).host,
                Uri.parse(authRequest.redirectUrl).host,
                SsoServiceLocator.authHost
            ) + SsoServiceLocator.bypassHosts + SsoConstants.SERVICE_TYPES,
            pageListener = WebViewPlugInDelegate(authForm.webViewPlugIn),
            logTag = authForm.settings?.state,
            extraHeaders = headers,
        )

        authForm.getLoginWebView()?.webViewClient = authFormClient

        // fall back to the current context when the coroutine carries no trace context
        var openTelemetryContext = coroutineContext.getOpenTelemetryContext()
        if (openTelemetryContext == Context.root()) {
            openTelemetryContext = Context.current()
        }
        authFormClient.authForm =
            authForm.initAuthFormProxyListener(openTelemetryContext)

        authFormClient.urlRouter = LoginEventHandler(authRequest)

        // set the timeout for the webViewClient
        authForm.timeOut?.let { duration ->
            authFormClient.loadTimeout = duration
        }

        authForm.client = authFormClient

        val eventLogger = authForm.getInjector().getLogger()

        eventLogger?.log(SSOLog.Debug("try login: $loginUrl", SSOLogCategory.WEBVIEW))
        authForm.getInjector().getWebState().onNewEvent(
            ElementShowEvent(authForm.settings?.state, SSOLogCategory.WEBVIEW)
        )

        (LoginTracer.loginSpanRef.get() as TraceSpanManager?)?.startSpan(
            "sso.webview.open",
            coroutineContext.getOpenTelemetryContext(),
            mapOf(
                "http.url" to loginUrl,
                "auth.msisdn" to (authRequest.msisdn ?: "none"),
                "auth.client_id" to authRequest.clientId
            )
        )
        authForm.clearContent()
        val loginUseCase = SsoServiceLocator.callPasswordStore

        // Both calls run on the IO dispatcher. When loadSessions returns null, no cookies are set
        // and nothing is cleared; otherwise the session is cleared only after its token has been
        // written as cookies for loginUrl.
        withContext(CoroutineDispatchers.io) { loginUseCase.loadSessions() }?.let { response ->
            CookieUtils.setCookiesFromHeader(loginUrl, response.accessToken)
            withContext(CoroutineDispatchers.io) { loginUseCase.clearSession() }
        }

        // Loading comes last so the client, cookies and cleared content are in place before the
        // first request.
        authForm.getLoginWebView()
            ?.loadUrl(loginUrl, headers)
    }
}
