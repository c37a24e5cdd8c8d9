/*
 * Hosts a web view that works through the seamless links supplied by BrowserViewModel, loading
 * them one at a time until a page finishes cleanly or an SSO cookie appears, and shows a spinner,
 * a roaming dialog or an error view along the way. onCreate waits for injection, then observes
 * browserState: Loading starts fetchSeamlessLinks, and LinksEnriched loads the first link. The
 * page and error callbacks feed the view model's seamlessLinkHistory map, which is keyed by URL
 * hash and moves each link through Started, Finished or Error. Together with lastError,
 * isAuthorized and isBackPressed, that map decides whether to load the next link, show the error,
 * or close the screen.
 */
package ru.telvolin.push.presentation.browser

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ProgressBar

import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.browser.BrowserViewModel.SeamlessLinkState
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.CookieHelper
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.extensions.gone
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.extensions.modifyUserAgent
import ru.telvolin.push.utils.extensions.show
import ru.telvolin.push.utils.hex

/**
 * Receives page and error events from the web view client and the error view, and any of them may
 * close the screen through forceFinish.
 */
internal class SdkWebActivity : SdkBaseActivity(), WebViewStateListener, OnNavigationUpListener {

    /**
     * Lazy, so one client instance is built on first use inside webView setup and is shared with
     * the ClearHistory handling.
     */
    private val sdkWebViewClient by lazy {
        SdkWebViewClient(this, buildAssetLoader())
    }

    /**
     * Filled in asynchronously by injectDependencies. Reading it earlier throws; withViewModel
     * catches that and runs its onFailure. The page callbacks read it directly and so rely on
     * injection having finished.
     */
    @Inject
    internal lateinit var viewModel: BrowserViewModel
    private lateinit var webView: SdkWebView
    private lateinit var errorView: UncErrorView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBack: View

    /**
     * Set only when back moves through web history and cleared in onPageFinished after a normal
     * finish. While it is set, reaching a login page, a seamless-link error, or an SSL or HTTP
     * error before authorization closes the activity instead of handling the event.
     */
    private var isBackPressed: Boolean = false

    /**
     * Read by applyTheme before super.onCreate, which is the earliest point where resources can be
     * used here.
     */
    private val isFullScreenMode by lazy {
        resources.getBoolean(R.bool.webview_full_screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, because setTheme only affects views that
        // are inflated afterwards.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pushsdk_layout_web_activity)
        errorView = requireViewById<UncErrorView>(R.id.skeleton_error_view).setup()
        webView = requireViewById<SdkWebView>(R.id.sdk_web_view).setup()
        progressBar = requireViewById(R.id.progress_bar)
        progressBack = requireViewById(R.id.progress_background)
        adjustSystemBarsColor()
        parseInTermsData(intent)

        // Everything that needs viewModel waits until injection completes. If the block throws,
        // the spinner is left showing rather than the screen closing.
        injectDependencies {
            withViewModel(
                onInitialized = {
                    onCreate()
                    browserState.observe(this@SdkWebActivity) { state ->
                        when (state) {
                            BrowserState.RoamingCheck -> {
                                hideErrorView()
                                showProgress()
                            }

                            // The result listener is registered before the dialog opens so the
                            // user's choice cannot arrive unheard.
                            BrowserState.RoamingAlert -> {
                                setupChooserResultListener()
                                hideProgress()
                                openChooserDialog()
                            }

                            // Resets lastError and isAuthorized so that a refresh starts a fresh
                            // chain of links for the notification's number.
                            BrowserState.Loading -> {
                                hideErrorView()
                                showProgress()
                                lastError = null
                                isAuthorized = false
                                startLoading(notificationMsisdn)
                            }

                            BrowserState.LinksEnriched -> {
                                // When getNextSeamlessLink returns null, nothing is loaded and the
                                // spinner stays visible.
                                getNextSeamlessLink()?.let(::loadSeamlessLink)
                            }

                            BrowserState.ClearHistory -> sdkWebViewClient.needClearHistory()

                            is BrowserState.Error -> {
                                // Hides the spinner and brings the error view above the web view.
                                hideProgress()
                                renderError(state)
                            }

                            BrowserState.Showing -> Unit
                            else -> Unit
                        }
                    }
                },
                onFailure = { showProgress() }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes on an Error state or when there is no web history. Otherwise it steps back and
        // sets isBackPressed so that the following page callbacks can close the screen. It also
        // closes if viewModel was never injected.
        withViewModel(
            onInitialized = {
                if (browserState.value is BrowserState.Error || !webView.canGoBack()) {
                    forceFinish()
                } else {
                    isBackPressed = true
                    webView.goBack()
                }
            },
            onFailure = { forceFinish() }
        )
    }

    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed(view: View) {
    }

    /**
     * Going back onto a login URI closes the screen. For tracked links, the spinner returns only
     * while the link is still Started. Going back onto a link that has already finished or failed,
     * while unauthorized, closes the screen.
     */
    override fun onPageStarted(view: View, url: String) {
        val urlHash = url.hash()
        if (isBackPressed &&
            UriHelper.isLoginUri(Uri.parse(url))
        ) {
            forceFinish()
            return
        }

        if (viewModel.seamlessLinkHistory[urlHash] != null) {
            if (viewModel.seamlessLinkHistory[urlHash] == SeamlessLinkState.Started) {
                showProgress()
            } else if (isBackPressed && !viewModel.isAuthorized) {
                forceFinish()
            }
        }
    }

    override fun onDidFinish(view: View, url: String?) {
    }

    /**
     * Worked case: link A is Started and the page finishes with no lastError, so A becomes
     * Finished. If the SSO cookie exists, isAuthorized becomes true and the spinner is hidden;
     * otherwise the next link is loaded and the spinner stays up.
     */
    override fun onPageFinished(view: View, url: String) {
        val urlHash = url.hash()
        // isSeamlessLinkError runs only when an error is pending, and it may clear lastError
        // itself.
        val seamlessLinkError = viewModel.lastError?.let { urlHash.isSeamlessLinkError(it) } ?: false
        if (!seamlessLinkError &&
            viewModel.seamlessLinkHistory[urlHash] == SeamlessLinkState.Started) {
            viewModel.seamlessLinkHistory[urlHash] = SeamlessLinkState.Finished
        } else if (seamlessLinkError) {
            if (isBackPressed) {
                forceFinish()
                return
            }
            // After an error, the next link is tried and the pending error is dropped; only when
            // no link is left does handleError show it.
            viewModel.getNextSeamlessLink()?.let {
                viewModel.lastError = null
                loadSeamlessLink(it)
            } ?: handleError()
            return
        } else {
            // A normal page that is not a started link: every tracked link reached in the
            // back/forward list counts as finished.
            markOriginSeamlessLinksAsFinished()
        }
        isBackPressed = false
        // A pending error is shown only when this page cannot be tied to a finished link.
        if (!urlHash.isSeamlessLinkFinished() && viewModel.lastError != null) {
            handleError()
        } else {
            if (!viewModel.isAuthorized && CookieHelper.checkSsoCookieExists()) {
                viewModel.isAuthorized = true
            }
            if (!viewModel.isAuthorized) {
                // The return skips hideProgress, so the spinner stays visible while the next link
                // loads.
                viewModel.getNextSeamlessLink()?.let {
                    loadSeamlessLink(it)
                    return
                }
            }
            hideProgress()
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onPageVisible(view: View, url: String) {
    }

    @Suppress("EmptyFunctionBlock")
    override fun onUpdateHistory(view: View, url: String) {
    }

    /**
     * When the failing URL is a started link, it is marked Error and the next link is loaded at
     * once. With no link left, or for an untracked URL, the error is stored and the page is
     * blanked, leaving onPageFinished to act on lastError.
     */
    override fun onNetworkError(view: View, error: WebError) {
        val urlHash = error.target.toString().hash()
        PushSdk.err("SdkWebActivity.onNetworkError ${urlHash.hex}, ${error.description}")

        if (viewModel.seamlessLinkHistory[urlHash] == SeamlessLinkState.Started) {
            viewModel.seamlessLinkHistory[urlHash] = SeamlessLinkState.Error
            viewModel.getNextSeamlessLink()?.let {
                loadSeamlessLink(it)
                return
            } ?: run { viewModel.lastError = error }
        } else {
            viewModel.lastError = error
        }
        webView.aboutBlank()
    }

    /**
     * SSL errors leave seamlessLinkHistory unchanged; only lastError carries them forward.
     */
    override fun onSslError(view: View, error: WebError.Ssl) {
        PushSdk.err(error.description)
        // Если браузер в процессе закрытия, то не надо обрабатывать ошибку
        if (isBackPressed && !viewModel.isAuthorized) {
            forceFinish()
        } else {
            viewModel.lastError = error
            webView.aboutBlank()
        }
    }

    /**
     * Unlike the network case, the page is not blanked. The link is marked Error only if it was
     * Started, and the stored error is picked up by the following onPageFinished.
     */
    override fun onHttpError(view: View, error: WebError.Http) {
        val urlHash = error.target.toString().hash()
        PushSdk.err("SdkWebActivity.onHttpError ${urlHash.hex}, ${error.description}")
        // Если браузер в процессе закрытия, то не надо обрабатывать ошибку
        if (isBackPressed && !viewModel.isAuthorized) {
            forceFinish()
        } else {
            withViewModel {
                if (seamlessLinkHistory[urlHash] == SeamlessLinkState.Started) {
                    seamlessLinkHistory[urlHash] = SeamlessLinkState.Error
                }
                viewModel.lastError = error
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onRedirectTo(view: View, url: String) {
    }

    @Deprecated("Deprecated in SDK")
    @Suppress("EmptyFunctionBlock")
    override fun onAuthExpired(view: View) {
    }

    @Deprecated("Deprecated in SDK")
    @Suppress("EmptyFunctionBlock")
    override fun onAuth(view: View) {
    }

    @Suppress("EmptyFunctionBlock")
    override fun onLoginFormStarted(view: View, url: String) {
    }

    @Suppress("EmptyFunctionBlock")
    override fun onLoginFormFinished(view: View, url: String) {
    }

    override fun isReadyToOverrideLoginForm(view: View): Boolean {
        // loadSeamlessLink returns Unit, so the result is true whenever getNextSeamlessLink yields
        // a link, even if that link was already Started and loadSeamlessLink skipped loading it.
        return viewModel.getNextSeamlessLink()?.let(::loadSeamlessLink) != null
    }

    @Suppress("EmptyFunctionBlock")
    override fun onOverridden(view: View, isOverlapped: Boolean, url: String?) {
        // Each call adds another focus listener to the root view. Once the window loses focus, the
        // screen closes.
        hideProgress()
        window.decorView.rootView.run {
            viewTreeObserver.addOnWindowFocusChangeListener {
                if (!it) {
                    // окно потеряло фокус, закрываемся
                    forceFinish()
                }
            }
        }
    }

    override fun onErrorPageReady(view: View) {
    }

    override fun onRefresh(view: View) {
        // Retry from the error view goes to the view model's refresh.
        withViewModel { onRefresh() }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onNavigationUp() {
    }

    override fun injectDependencies(postInject: (() -> Unit)?) {
        // Waits for the first readiness signal, builds the browser component and injects it, then
        // runs postInject. Everything runs in lifecycleScope, so if the activity is destroyed
        // before the injector is ready, postInject never runs.
        lifecycleScope.launch {
            with(SdkInjector) {
                isReady().take(1).collect {
                    setupBrowserComponent(this@SdkWebActivity)
                    inject(this@SdkWebActivity)
                }
            }
            postInject?.invoke()
        }
    }

    private fun handleError() {
        // lastError is cleared before onError so that a later onPageFinished does not report the
        // same error again. With no pending error this does nothing.
        viewModel.lastError?.let {
            viewModel.lastError = null
            withViewModel { onError(it) }
        }
    }

    private fun markOriginSeamlessLinksAsFinished() {
        // Checks both the final url and the originalUrl of each entry. Example: link A redirects
        // to B, the entry has url B and originalUrl A, so A is marked Finished. Links already in
        // Error stay in Error.
        webView.copyBackForwardList().let { history ->
            for (i in 0 until history.size) {
                val linkHash = history.getItemAtIndex(i).url.hash()
                val originalLinkHash = history.getItemAtIndex(i).originalUrl.hash()
                if (viewModel.seamlessLinkHistory[linkHash] != null && viewModel.seamlessLinkHistory[linkHash] != SeamlessLinkState.Error) {
                    viewModel.seamlessLinkHistory[linkHash] = SeamlessLinkState.Finished
                }
                if (viewModel.seamlessLinkHistory[originalLinkHash] != null && viewModel.seamlessLinkHistory[originalLinkHash] != SeamlessLinkState.Error) {
                    viewModel.seamlessLinkHistory[originalLinkHash] = SeamlessLinkState.Finished
                }
            }
        }
    }

    // Marks the seamless link that led to this page as failed, unless a 401 arrives with no links left
    private fun Int.isSeamlessLinkError(webError: WebError): Boolean {
        val linkHash = this
        // With this early return false, onPageFinished treats the page as a normal finish rather
        // than a link failure.
        if (webError.code == 401 && !viewModel.hasMoreSeamlessLinks) {
            viewModel.lastError = null
            return false
        }
        if (viewModel.seamlessLinkHistory[linkHash] == SeamlessLinkState.Error) {
            return true
        }
        // Handles redirects. The page hash matches an entry's final url whose originalUrl is a
        // tracked link, and that original link is marked Error.
        webView.copyBackForwardList().let { history ->
            for (i in 0 until history.size) {
                val histLinkHash = history.getItemAtIndex(i).url.hash()
                val histOriginalLinkHash = history.getItemAtIndex(i).originalUrl.hash()
                if (linkHash == histLinkHash && viewModel.seamlessLinkHistory[histOriginalLinkHash] != null &&
                    viewModel.seamlessLinkHistory[histOriginalLinkHash] != SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[histOriginalLinkHash] = SeamlessLinkState.Error
                    return true
                }
            }
        }
        return false
    }

    /**
     * Mirrors isSeamlessLinkError. It returns true when the page's own link is Finished, or when
     * the page is the redirect target of a tracked link not in Error, which it then marks
     * Finished.
     */
    private fun Int.isSeamlessLinkFinished(): Boolean {
        val linkHash = this
        if (viewModel.seamlessLinkHistory[linkHash] == SeamlessLinkState.Finished) {
            return true
        }
        webView.copyBackForwardList().let { history ->
            for (i in 0 until history.size) {
                val histLinkHash = history.getItemAtIndex(i).url.hash()
                val histOriginalLinkHash = history.getItemAtIndex(i).originalUrl.hash()
                if (linkHash == histLinkHash && viewModel.seamlessLinkHistory[histOriginalLinkHash] != null &&
                    viewModel.seamlessLinkHistory[histOriginalLinkHash] != SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[histOriginalLinkHash] = SeamlessLinkState.Finished
                    return true
                }
            }
        }
        return false
    }

    /**
     * Blocks file and content access and enables JavaScript and DOM storage. Zoom gestures end up
     * off, because setSupportZoom(false) applies even with built-in controls on.
     */
    private fun SdkWebView.setup() = apply {
        webViewClient = sdkWebViewClient

        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        webChromeClient = WebChromeClient()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFocusable(View.FOCUSABLE)
        isFocusableInTouchMode = true
        settings.run {
            // Do not allow access to Content providers and files
            allowFileAccess = false
            allowContentAccess = false

            defaultTextEncodingName = UTF_8
            javaScriptEnabled = true
            domStorageEnabled = true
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

    private fun UncErrorView.setup() = apply {
        // Sends refresh and back events from the error view to this activity.
        webViewStateListener = this@SdkWebActivity
    }

    private fun loadSeamlessLink(link: String) {
        val linkHash = link.hash()
        // Skips links that are already Started, so the same link is never loaded twice at once.
        // Links that are Finished, failed or new are loaded.
        if (viewModel.seamlessLinkHistory[linkHash] != SeamlessLinkState.Started) {
            viewModel.seamlessLinkHistory[linkHash] = SeamlessLinkState.Started
            webView.loadUrl(link)
            // Only logs when the link is a login URI; loading goes ahead either way.
            if (UriHelper.isLoginUri(Uri.parse(link))) {
                PushSdk.err("Failed idToken Hint authentication. Trying auth with accessToken.")
            }
        }
    }

    private fun applyTheme() {
        // Full-screen mode draws behind the system bars and hides them; otherwise the content fits
        // inside the bars.
        if (isFullScreenMode) {
            setTheme(R.style.Theme_WebView_FullScreen)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            hideSystemBars()
        } else {
            setTheme(R.style.Theme_WebView_WithSystemBars)
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
    }

    private fun showProgress() {
        // bringToFront keeps the spinner and its backdrop above both the web view and the error
        // view.
        progressBack.show()
        progressBack.bringToFront()
        progressBar.show()
        progressBar.bringToFront()
    }

    private fun hideProgress() {
        progressBack.gone()
        progressBar.gone()
    }

    private fun hideErrorView() {
        errorView.gone()
    }

    private fun startLoading(msisdn: String) {
        // If the view model is unavailable, the screen closes instead of waiting.
        withViewModel(
            onInitialized = { fetchSeamlessLinks(notificationUri, msisdn) },
            onFailure = { forceFinish() }
        )
    }

    private fun renderError(browserState: BrowserState.Error) {
        errorView.renderError(browserState)
        errorView.bringToFront()
    }

    private fun setupChooserResultListener() {
        // Only an approved Select result continues to onRoamingApproved. Any other result,
        // including a dismissal, closes the screen.
        supportFragmentManager.setFragmentResultListener(KEY_ROAMING_CHOOSER_RESULT, this) { _, bundle ->
            val result = RoamingAlertFragment.readResult(bundle)

            if (result is RoamingAlertFragment.Result.Select && result.isApproved) {
                withViewModel { onRoamingApproved() }
            } else {
                forceFinish()
            }
        }
    }

    private fun openChooserDialog() {
        // Uses the same result key as the listener, so the dialog's answer reaches
        // setupChooserResultListener.
        val dialog = RoamingAlertFragment.newInstance(KEY_ROAMING_CHOOSER_RESULT)
        dialog.show(supportFragmentManager, TAG_ROAMING_FRAGMENT)
    }

    /**
     * runCatching catches any exception from the block, including an uninitialized viewModel, and
     * calls onFailure. Callers ignore the returned Result.
     */
    private fun withViewModel(onFailure: (() -> Unit)? = null, onInitialized: BrowserViewModel.() -> Unit): Result<Unit> =
        runCatching { onInitialized(viewModel) }
            .onFailure { onFailure?.invoke() }

    companion object {
        private const val TAG = "SdkWebActivity"
        private const val KEY_ROAMING_CHOOSER_RESULT = "roaming_chooser_result"
        private const val TAG_ROAMING_FRAGMENT = "tag_roaming_fragment"
        /**
         * The default text encoding given to the web view settings in setup.
         */
        private const val UTF_8 = "utf-8"
    }
}
