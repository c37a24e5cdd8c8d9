package ru.telvolin.push.unc.presentation.ui.main

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.js.JsBridge
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.runOnUiThread

/**
 * WebView ленты: отдаёт странице [JsBridge] и передаёт её события в [WebViewStateListener].
 */
internal class UncWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), JsBridge {

    /** Uri поста, по которому кликнули; сбрасывается клиентом после обработки. */
    var clickedPostUri: Uri? = null

    val version: String
        get() = WebViewCompat.getCurrentWebViewPackage(context)?.versionName ?: "unknown"

    private var webViewStateListener: WebViewStateListener? = null
    private var onNavigationUpListener: Unc.OnNavigationUpListener? = null
    private var isReloadPermitted = true

    init {
        SdkInjector.inject(this)
        addJavascriptInterface(this, JsBridge.NAME)
    }

    fun setWebViewStateListener(listener: WebViewStateListener?) {
        webViewStateListener = listener
    }

    fun setOnNavigationUpListener(listener: Unc.OnNavigationUpListener?) {
        onNavigationUpListener = listener
    }

    fun permitReload() {
        isReloadPermitted = true
    }

    fun prohibitReload() {
        isReloadPermitted = false
    }

    @JavascriptInterface
    override fun onAuth(isAuthenticated: Boolean) = runOnUiThread {
        @Suppress("DEPRECATION")
        if (isAuthenticated) webViewStateListener?.onAuth(this) else webViewStateListener?.onAuthExpired(this)
    }

    @JavascriptInterface
    override fun onRedirectToMtsService(url: String) = runOnUiThread {
        webViewStateListener?.onRedirectTo(this, url)
    }

    @JavascriptInterface
    override fun onError(description: String) {
        PushSdk.err(description)
    }

    @JavascriptInterface
    override fun onMessage(message: String) {
        PushSdk.log(message)
    }

    // The start page gets the id token in its query (V4), so the page asks for no token here.
    @JavascriptInterface
    override fun getAccessToken(): String = ""

    @JavascriptInterface
    override fun getIdToken(): String = ""

    @JavascriptInterface
    override fun didFinish() = runOnUiThread {
        webViewStateListener?.onDidFinish(this, url.orEmpty())
    }

    @JavascriptInterface
    override fun refresh() = runOnUiThread {
        if (isReloadPermitted) webViewStateListener?.onRefresh(this)
    }

    @JavascriptInterface
    override fun onBackPressed() = runOnUiThread {
        onNavigationUpListener?.onNavigationUp()
    }

    @JavascriptInterface
    override fun getAppName(): String = PushSdk.client?.appName.orEmpty()
}
