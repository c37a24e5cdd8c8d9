/*
 * Hosts a WebView that loads a bundled skeleton page and keeps the page's title in step with the
 * view model's toolbar state. Construction injects the view model and configures the WebView with
 * JavaScript on, file and content access off and no cache. It also exposes the view itself to page
 * scripts under the name NavBridge. While the view is attached, an observer pushes each non-empty
 * toolbar state into the page through setTitle. On detach it informs the view model, stops
 * observing and asks the page to restore its defaults. Back navigation, whether from the page's
 * onBackPressed call or the hardware back key, reaches the host through onNavigationUpListener.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import javax.inject.Inject
import org.json.JSONObject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.UncToolbarData
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.presentation.js.NavBridge
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.runOnUiThread

public class SkeletonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NavBridge {

    /**
     * Filled by SdkInjector.inject as the first step of init, so it is set before any other code
     * in this class reads it.
     */
    @Inject
    lateinit var viewModel: UncViewModel

    var onNavigationUpListener: Unc.OnNavigationUpListener? = null
    /**
     * Empty states are skipped. A missing image URI is sent as an empty string, so setTitle always
     * receives two string arguments.
     */
    private val stateObserver = Observer<UncToolbarData> { data ->
        if (data.inNotEmpty) {
            updateTitle(data.description,data.imageUri ?: "")
        }
    }
    init {
        SdkInjector.inject(this)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        setFocusableInTouchMode(false)
        // Registers this view itself, so page scripts can call every method marked with
        // @JavascriptInterface, here onBackPressed, through the NavBridge object.
        addJavascriptInterface(this, "NavBridge")
        with(settings) {
            allowFileAccess = false
            allowContentAccess = false
            defaultTextEncodingName = UTF_8
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)
            defineNightModeSupport(context)
        }
    }
    private fun reset() {
        // Restores the page defaults once the view is detached
        val javascript =
            "javascript:setDefaults('detached');"
        evaluateJavascript(javascript, null)
    }

    private fun updateTitle(title: String, uri: String) {
        // Values are passed as escaped JS string literals
        val javascript =
            "javascript:setTitle(${JSONObject.quote(title)},${JSONObject.quote(uri)});"
        evaluateJavascript(javascript, null)
    }
    public fun loadSkeleton() {
        val urlFull = URL_FULL_SKELETON
        loadUrl(urlFull)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            // If the view tree has no lifecycle owner, the observer is never registered and the
            // page title is never updated.
            viewModel.toolbarState.observe(lifecycleOwner, stateObserver)
        }
    }
    /**
     * Выход из зоны
     */
    @JavascriptInterface
    override fun onBackPressed() {
        // JavaScript interface calls arrive on a background thread of the WebView, so the listener
        // call is posted to the UI thread.
        runOnUiThread {
            onNavigationUpListener?.onNavigationUp()
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onToolbarDetached()
        viewModel.toolbarState.removeObserver(stateObserver)
        reset()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            // The listener is notified only when the event is non-null. The key still goes on to
            // the default WebView handling afterwards.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onNavigationUpListener?.onNavigationUp()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    companion object{
        private const val URL_FULL_SKELETON = "https://appassets.androidplatform.net/assets/skeleton.html"
        private const val UTF_8 = "utf-8"
    }
}
