/*
 * Hosts a LinkWebView with a toolbar, progress bar and UncErrorView, and switches between them by
 * z-order with bringToFront. After raising a view, the toolbar is lifted again so it stays on top.
 * onFinishInflate resolves the children and configures the web view, so the other methods need the
 * container to be inflated from XML first. The web view client and state listener come from
 * outside. The listener is shared by the web view and error view, so back presses and reload taps
 * reach the same object.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.UncRootView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.extensions.hide
import ru.telvolin.push.utils.extensions.modifyUserAgent
import ru.telvolin.push.utils.extensions.show

/**
 * Кастомный компонент, содержащий в себе:
 *      - [UncErrorView], экран ошибок
 *      - [LinkWebView], вебвью чтобы загрузить URL
 *      - [progressBar], для показа прогресса загрузки
 * Вьюшки подключаются в [onFinishInflate]
 */
internal class LinkContainer
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var toolBar: FrameLayout
    private lateinit var webView: LinkWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorView: UncErrorView

    // This is kept apart from webView.webViewClient so needClearHistory can reach
    // LinkWebViewClient's own method. It is null until setupWebViewClient, and needClearHistory
    // does nothing then.
    private var webViewClient: LinkWebViewClient? = null

    private fun setupWebView(context: Context) {
        with(webView) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
            overScrollMode = OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Сообщения консоли страницы поглощаются
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: ConsoleMessage): Boolean = true
            }
            isFocusableInTouchMode = true
        }

        with(webView.settings) {
            // Pages can run scripts and use DOM storage, but file and content access through the
            // web view are off.
            allowFileAccess = false
            allowContentAccess = false
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            // Wide viewport plus overview mode fits wide pages to the screen width.
            // setSupportZoom(false) disables zooming even though built-in controls are enabled.
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(false)
            modifyUserAgent()
            defineNightModeSupport(context)
        }
    }

    fun setupWebViewClient(webViewClient: LinkWebViewClient) {
        this.webView.webViewClient = webViewClient
        this.webViewClient = webViewClient
    }

    fun setupWebViewStateListener(webViewStateListener: WebViewStateListener) {
        this.webView.webViewStateListener = webViewStateListener
        this.errorView.webViewStateListener = webViewStateListener
    }

    fun showWebView() {
        // The web view is raised first and the toolbar after it, so the toolbar stays above the
        // page.
        webView.bringToFront()
        toolBar.bringToFront()
        webView.requestFocus()
    }

    fun stopLoading() {
        webView.stopLoading()
    }

    fun loadUrl(uri: String) {
        webView.loadUrl(uri)
    }

    fun loadBlank() {
        webView.aboutBlank()
    }

    fun needClearHistory() {
        webViewClient?.needClearHistory()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The container is made visible only when attached directly under UncRootView. Detaching
        // always hides it, so a later reattach under a root view shows it again.
        if (parent is UncRootView) {
            show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        hide()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        toolBar = requireViewById(R.id.link_toolbar)
        webView = requireViewById(R.id.link_web_view)
        progressBar = requireViewById(R.id.progress_bar)
        errorView = requireViewById(R.id.link_error_view)

        val buttonUp: ImageButton = requireViewById(R.id.button_up)
        // needClearHistory is the close callback. When the web view has no history left, the
        // client is asked to clear history before the page is blanked.
        buttonUp.setOnClickListener { webView.onBackPressed(::needClearHistory) }
        setupWebView(context)
    }

    fun renderError(error: BrowserState.Error) {
        // The error view is filled and shown, then raised over the web view. The toolbar goes
        // above it so the up button stays reachable.
        errorView.renderError(error)
        errorView.bringToFront()
        toolBar.bringToFront()
    }

    /**
     * Показать индикатор загрузки.
     */
    fun showProgress() {
        progressBar.show()
        // The progress bar goes above whichever view was raised last. hideProgress only hides it
        // and does not lower it.
        progressBar.bringToFront()
    }

    /**
     * Убрать индикатор загрузки.
     */
    fun hideProgress() {
        progressBar.hide()
    }

    private companion object {
        private const val TAG = "LinkContainer"
    }
}
