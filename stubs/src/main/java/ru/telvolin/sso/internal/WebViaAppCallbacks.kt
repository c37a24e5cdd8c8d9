// Stand-in for the sign-in SDK's missing internal WebViaAppCallbacks.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.webfromapp.ui.SSOWebViaAppActivity

/** The web-via-app screen's listener of its sign-in form: the screen closes when the form ends, either way. */
internal class WebViaAppCallbacks(private val activity: SSOWebViaAppActivity) : AuthFormListener {
    override fun onAuthSuccess(result: AuthResult) = activity.closeActivity()

    override fun onAuthError(e: Throwable) = activity.closeActivity()
}
