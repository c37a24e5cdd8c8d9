// Stand-in for the sign-in SDK's missing internal AuthorizeRoutine and AddAccountRoutine2 (the web form's sign-in steps).
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.view.SSOAuthForm

/** Opens the authorize page for [msisdn] in the form's WebView under a login span. */
internal fun AuthorizeRoutine(
    parentContext: Context?,
    msisdn: String?,
    analyticsId: AnalyticsId,
    form: SSOAuthForm
): suspend CoroutineScope.() -> Unit = {
    val settings = form.settings
    if (form.isInit() && settings != null) {
        LoginTracer.startSpan(parentContext ?: Context.current())
        form.loginWithWebView(form.getRequest(settings, msisdn, analyticsId.value))
    }
}

/** Stores the signed-in account, then hands the result to the form's listener. */
internal fun AddAccountRoutine2(form: SSOAuthForm, result: AuthResult): suspend CoroutineScope.() -> Unit = {
    try {
        form.repository?.addAccountSuspend(result.account)
        form.listener?.onAuthSuccess(result)
    } catch (e: Exception) {
        form.listener?.onAuthError(e)
    }
}
