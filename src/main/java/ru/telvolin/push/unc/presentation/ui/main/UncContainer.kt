/*
 * Hosts one UncWebView, plus a close button that is created on demand, inside a FrameLayout, and
 * passes loading, reload control, listeners and clients on to that web view. The web view is built
 * and added in onFinishInflate, so the container must be inflated from XML before use. Some
 * methods check isInitialized and do nothing before then; others touch webView directly and will
 * throw UninitializedPropertyAccessException if called too early. The container shows itself when
 * attached under an UncRootView and hides when detached. Error counts reach the loaded page as
 * calls to a JavaScript function.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import ru.telvolin.push.R
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.presentation.ui.UncRootView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.main.chrome.DevWebChromeClient
import ru.telvolin.push.unc.presentation.ui.main.chrome.ProdWebChromeClient
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.extensions.hide
import ru.telvolin.push.utils.extensions.show

internal class UncContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setupNewWebView, which destroys any earlier instance before replacing it.
     */
    private lateinit var webView: UncWebView
    /**
     * Built on first access, so a container that never shows the button never creates it.
     */
    private val exitButton: ImageButton by lazy {
        val size = context.resources.getDimensionPixelSize(R.dimen.unc_exit_button_size)
        val margin = context.resources.getDimensionPixelSize(R.dimen.unc_exit_button_margin)
        ImageButton(context).apply {
            id = R.id.button_close
            // Sits in the top end corner; setMargins takes left, top, right, bottom, so only the
            // top and right margins are set.
            layoutParams = LayoutParams(size, size, Gravity.TOP or Gravity.END).apply {
                setMargins(0, margin, margin, 0)
            }
            setImageResource(R.drawable.ic_close_black)
            background = ContextCompat.getDrawable(context, R.drawable.selector_unc_close_button)
        }
    }

    /**
     * Stops loading, then detaches the view from its parent, then destroys it. Detaching first
     * keeps a destroyed WebView out of the layout.
     */
    private fun removeOldWebView() {
        if (::webView.isInitialized) {
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    private fun setupNewWebView(context: Context) {
        removeOldWebView()
        // Each call builds a fresh instance. The caller must still add it with addView, as
        // onFinishInflate does.
        webView = UncWebView(context).apply {
            id = R.id.unc_web_view
            setLayerType(LAYER_TYPE_HARDWARE, null)
            overScrollMode = OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isFocusableInTouchMode = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Passing true also deletes disk-cached files, so every new web view starts with an
            // empty cache.
            clearCache(true)
            settings.apply {
                allowFileAccess = false
                allowContentAccess = false
                defaultTextEncodingName = "utf-8"
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // Built-in zoom is on but its on-screen controls are hidden, and
                // setSupportZoom(false) then turns zoom support off.
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                @Suppress("DEPRECATION") run { setSupportZoom(false) }
            }
        }
    }

    /**
     * A null listener keeps whatever click listener was set before. addView fails if the button
     * already has a parent, so call removeExitButton before adding it again.
     */
    fun addExitButton(onClickListener: (() -> Unit)?) {
        if (onClickListener != null) {
            exitButton.setOnClickListener { onClickListener.invoke() }
        }
        addView(exitButton)
        exitButton.apply {
            // The button starts fully transparent. The fade to opaque over 200 ms is posted so
            // that it runs after the view has been attached.
            alpha = 0f
            post { animate().alpha(1f).setDuration(200) }
        }
    }

    fun catchFocus() {
        webView.apply {
            // bringToFront moves the web view to the end of the child list, so it draws above the
            // other children, including the exit button.
            bringToFront()
            requestFocus()
        }
    }

    fun injectOnFullScreenEventHandler() {
        // Sets a handler only for the fullscreen-change property that the engine exposes. When a
        // video element goes fullscreen, the handler reloads it and plays it 1000 ms after its
        // canplay event.
        val fullscreenHandler = """
            javascript:

            var TAG = 'JS_AUTOPLAY';
            var PLAY_DELAY = 1000;
            var HAVE_CURRENT_DATA = 2;

            var onFullScreenVideoElement = function(videoElement) {
                    function eventListener(e) {
                        setTimeout(() => { videoElement.play(); }, PLAY_DELAY);
                    };

                    videoElement.load();
                    videoElement.oncanplay = eventListener;
            };

            var onFullScreenChange = function (event) {
                if (document.fullscreenElement &&
                    document.fullscreenElement.nodeName.toLowerCase() === 'video') {
                    console.log(TAG + ' entered fullscreen mode.');
                    onFullScreenVideoElement(document.fullscreenElement);
                } else {
                    console.log(TAG + ' exited fullscreen mode.');
                }
            };

            var onWebkitFullScreenChange = function (event) {
                if (document.webkitFullscreenElement &&
                    document.webkitFullscreenElement.nodeName.toLowerCase() === 'video') {
                    console.log(TAG + ' entered webkitfullscreen mode.');
                    onFullScreenVideoElement(document.webkitFullscreenElement);
                } else {
                    console.log(TAG + ' exited webkitfullscreen mode.');
                }
            };

            var onMozFullScreenChange = function (event) {
                if (document.mozFullscreenElement &&
                    document.mozFullscreenElement.nodeName.toLowerCase() === 'video') {
                    console.log(TAG + ' entered mozfullscreen mode.');
                    onFullScreenVideoElement(document.mozFullscreenElement);
                } else {
                    console.log(TAG + ' exited mozfullscreen mode.');
                }
            };

            if(typeof document.onfullscreenchange !== "undefined") {
                console.log(TAG + ' document.onfullscreenchange exists');
                document.onfullscreenchange = onFullScreenChange;
            }
            if(typeof document.onwebkitfullscreenchange !== "undefined") {
                console.log(TAG + ' document.onwebkitfullscreenchange exists');
                document.onwebkitfullscreenchange = onWebkitFullScreenChange;
            }
            if(typeof document.onmozfullscreenchange !== "undefined") {
                console.log(TAG + ' document.onmozfullscreenchange exists');
                document.onmozfullscreenchange = onMozFullScreenChange;
            }    """.trimIndent()
        // A javascript: URL runs the script in the current page instead of navigating away.
        webView.loadUrl(fullscreenHandler)
    }

    fun loadBlank() {
        webView.aboutBlank()
    }

    fun loadInAppUrl(uri: String) {
        webView.loadUrl(uri)
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        // Only a hex hash of the URL goes to the log, never the URL itself.
        PushSdk.log("UncContainer.loadUrl ${url.hash().hex} into ${webView.version}")
        webView.loadUrl(url, headers)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.let { view ->
            if (view is UncRootView) {
                post { show() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    /**
     * Only called after inflation from XML, which is why the web view exists only for inflated
     * containers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupNewWebView(context)
        addView(webView)
    }

    fun permitReload() {
        // Before the web view exists this does nothing, as do the other guarded forwarders below.
        if (::webView.isInitialized) webView.permitReload()
    }

    fun prohibitReload() {
        if (::webView.isInitialized) webView.prohibitReload()
    }

    fun removeExitButton() {
        exitButton.animation?.apply {
            cancel()
            reset()
        }
        // The click listener is cleared so the removed button no longer holds the caller's
        // callback.
        exitButton.setOnClickListener(null)
        removeView(exitButton)
    }

    fun sendAnalytics(errorCount: UncErrorCount): Result<Unit> {
        // Any exception becomes Result.failure. The empty callbacks throw away the script results.
        // For example, with networkCount 3 and serviceCount 0 only the network message is sent.
        return runCatching {
            if (errorCount.networkCount > 0L) webView.evaluateJavascript(JS_CALL_NETWORK_ERROR) {}
            if (errorCount.serviceCount > 0L) webView.evaluateJavascript(JS_CALL_SERVICE_ERROR) {}
        }
    }

    fun setupOnNavigationUpListener(onNavigationUpListener: Unc.OnNavigationUpListener?) {
        if (::webView.isInitialized) webView.setOnNavigationUpListener(onNavigationUpListener)
    }

    fun setupWebChromeClient(container: ViewGroup) {
        // The fullscreen flag picks the client. The dev client holds the container only through a
        // WeakReference, so the client does not keep it alive.
        webView.webChromeClient = if (PushSdk.supportFullscreenApiInOwnWindow) {
            ProdWebChromeClient(webView)
        } else {
            val causeView = WeakReference(container)
            DevWebChromeClient(causeView)
        }
    }

    fun setupWebViewClient(webViewClient: UncWebViewClient) {
        if (::webView.isInitialized) webView.webViewClient = webViewClient
    }

    fun setupWebViewStateListener(webViewStateListener: WebViewStateListener) {
        if (::webView.isInitialized) webView.setWebViewStateListener(webViewStateListener)
    }

    fun stopLoading() {
        if (::webView.isInitialized) webView.stopLoading()
    }

    companion object {
        /**
         * Each message is passed to the page's getEventsFromJsBridge as a one-element array.
         */
        private const val JS_CALL_NETWORK_ERROR =
            "javascript:window.getEventsFromJsBridge(['Нет интернета']);"
        private const val JS_CALL_SERVICE_ERROR =
            "javascript:window.getEventsFromJsBridge(['Сервис временно недоступен']);"

        private const val TAG = "UncContainer"
    }
}
