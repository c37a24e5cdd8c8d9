/*
 * Base ViewModel that owns a WebView holder, an error LiveData and a delayed timer whose callback
 * posts a timeout error. Subclasses choose how a page is requested through requestLoad. loadUrl
 * moves to the main looper before it touches the WebView, and it stores a start time in
 * EventTimer's shared map. onCleared detaches and destroys the WebView, clears its cache and
 * cookies, and stops the timer's thread.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.telvolin.profile.core.logger.EventTimer
import ru.telvolin.profile.exceptions.WebViewTimeoutExceeded

abstract class BaseWebViewViewModel(context: Context) : ViewModel() {

    val webViewHolder = WebViewLiveData(context)
    internal val errorLiveData = MutableLiveData<WebViewErrorHolder>()
    var ready = false

    /**
     * postValue works from any thread, so the timeout callback does not have to run on the main
     * thread.
     */
    internal val pageLoadState = DelayedCallbackTimer { errorLiveData.postValue(WebViewErrorHolder(WebViewTimeoutExceeded)) }

    init {
        MutableLiveData<Boolean>().value = false
    }

    abstract fun requestLoad(url: String)

    fun loadUrl(url: String, headers: Map<String, String>?) {
        // WebView methods must be called on the UI thread, so the load is posted even when loadUrl
        // is called from a background thread.
        postToMainThread {
            doLoadUrl(headers, url)
        }
    }

    private fun doLoadUrl(headers: Map<String, String>?, url: String) {
        // EventTimer.stopTimer("TRACE_PAGE_LOAD") reads this start time when a load error ends the
        // trace.
        EventTimer.sLogTimers["TRACE_PAGE_LOAD"] = System.currentTimeMillis()
        if (headers != null) {
            // If the holder has no WebView yet, the load is skipped without any error.
            webViewHolder.value?.loadUrl(url, headers)
        } else {
            webViewHolder.value?.loadUrl(url)
        }
    }

    private fun postToMainThread(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post { action() }
    }

    override fun onCleared() {
        super.onCleared()
        // The WebView is removed from its parent before it is destroyed, so no view hierarchy
        // still holds it.
        webViewHolder.webView?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
        }
        webViewHolder.clearCacheAndCookies()
        webViewHolder.webView?.destroy()
        webViewHolder.webView = null
        pageLoadState.thread?.interrupt()
        pageLoadState.thread = null
        pageLoadState.isRunning = false
        if (pageLoadState.startTime > 0L) {
            System.currentTimeMillis()
        }
    }
}
