/*
 * Defines the SSO entry point a host app drives: it passes a FragmentManager to initialize, sets
 * listeners and options, starts authorization, and calls release when done; Listener reports the
 * auth form opening and the account dialog opening or hiding.
 */
package ru.telvolin.sso.ssobox

import androidx.fragment.app.FragmentManager

import io.opentelemetry.context.Context

import kotlin.time.Duration

import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.data.UUIDAnalyticsId
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.WebViewPlugIn

interface SDKSSO {
    interface Listener {
        fun onAuthFormOpened()
        fun onDialogOpened()
        fun onDialogHidden()
    }

    fun initialize(fm: FragmentManager)
    /**
     * Declared as throwing InterruptedException because an implementation may block the calling
     * thread.
     */
    @Throws(InterruptedException::class)
    fun hasAccount(isAuthorized: Boolean): Boolean
    fun setTimeOut(timeOut: Duration)
    fun setSSOListener(listener: Listener)
    fun setAuthFormListener(listener: AuthFormListener)
    fun setWebViewPlugin(webViewPlugIn: WebViewPlugIn)
    fun startAuthorization(
        analyticsId: AnalyticsId = UUIDAnalyticsId.randomId(),
        parentContext: Context? = null
    )
    fun hideAccountDialog()
    fun selectAccount()
    fun showAuthScreen(msisdn: String? = null, url: String? = null)
    fun logout()
    fun release()
}
