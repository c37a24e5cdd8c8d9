/*
 * Builds an auth request from the form's settings, the analytics id and the URL's statetrace
 * parameter, sets its login URL, starts a login trace span, then opens the WebView login.
 */
package ru.telvolin.sso.internal

import android.net.Uri
import io.opentelemetry.context.Context
import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.view.SSOAuthForm

/**
 * Starts SSO login through WebView.
 */
internal class WebViewLoginAction(
    private val appContext: Context?,
    private val url: String,
    private val analyticsId: AnalyticsId,
    private val authForm: SSOAuthForm
) {

    suspend fun execute() {
        // Returns silently when the form is not initialised or has no settings.
        if (!authForm.isInit()) return
        val settings = authForm.settings ?: return
        val query = Uri.parse(url).getQueryParameter("statetrace")
        val request = authForm.getRequest(settings, null, analyticsId.value, query)
        request.loginUrl = url
        (appContext ?: Context.current())?.let(LoginTracer::startSpan)
        authForm.loginWithWebView(request)
    }
}
