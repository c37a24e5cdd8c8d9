// Stand-in for the sign-in SDK's missing internal LoginEventHandler (the web form's redirect router).
package ru.telvolin.sso.internal

import android.net.Uri
import ru.telvolin.sso.data.AuthFormException

/**
 * Turns a navigation to the request's redirect URL into a result: [ValueTriple] (no account, the
 * code, the redirect URL) or [FailureResult]; any other URL gives null.
 */
internal class LoginEventHandler(private val request: AuthRequest) {
    fun route(url: String): BaseMarker? {
        if (!url.startsWith(request.redirectUrl)) return null
        val uri = Uri.parse(url)
        val error = uri.getQueryParameter("error")
        val code = uri.getQueryParameter("code")
        return when {
            error != null -> FailureResult(AuthFormException(uri.getQueryParameter("error_description") ?: error, url))
            request.state != null && uri.getQueryParameter("state") != request.state ->
                FailureResult(AuthFormException("state mismatch", url))
            code != null -> ValueTriple(null, code, request.redirectUrl)
            else -> FailureResult(AuthFormException("no code", url))
        }
    }
}
