/*
 * Base web view client that keeps page-state and error bookkeeping keyed by URL string. It hands
 * link overriding to an assistant supplied by the subclass. Subclasses also provide history
 * clearing and request interception.
 */
package ru.telvolin.push.data.domain.web

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import ru.telvolin.push.unc.domain.PageState

internal abstract class BaseWebViewClient : WebViewClientCompat() {
    abstract val overrideAssistant: OverrideAssistant

    val pageHistory = mutableMapOf<String, PageState?>()
    val errorHistory = mutableMapOf<String, WebError>()

    open fun shouldOverrideLoading(view: WebView, url: Uri) =
        overrideAssistant.shouldOverrideLoading(view, url)

    abstract fun needClearHistory()
    abstract fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse?

    fun String.isFinishedFirstTime() =
        pageHistory[this]?.isFinished != true

    /**
     * True only when no error is stored for this URL.
     */
    fun String.isNotFailed() = errorHistory[this] == null
}
