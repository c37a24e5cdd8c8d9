// Stand-in for the sign-in SDK's missing internal AuthFormProxyListener (hands the web client's outcome back to its form).
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import ru.telvolin.sso.view.SSOAuthForm

internal class AuthFormProxyListener(val form: SSOAuthForm, val accountType: Context) {
    fun onError(exception: Exception) {
        form.onError()
        form.listener?.onAuthError(exception)
    }
}
