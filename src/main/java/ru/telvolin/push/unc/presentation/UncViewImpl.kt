/*
 * Switches one screen among three web-view controllers, a skeleton/error view, the main page and a
 * link page, by binding one at a time to an inflated root view. View-model states arrive through a
 * LiveData observer and trigger loading and swapping. Web-view callbacks, told apart by view id,
 * report back to the view model and choose the next controller. onSetup must run first: it sets
 * the context and root view, registers the observer and inflates the controllers, then asks the
 * view model to start. A coroutine watchdog, started when the skeleton is shown, forces a timeout
 * error if the main page does not finish, redirect or fail in time.
 */
package ru.telvolin.push.unc.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.data.domain.web.WebError.Companion.asBrowserState
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.UncRootView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.link.LinkWebViewController
import ru.telvolin.push.unc.presentation.ui.main.UncWebViewController
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonController
import ru.telvolin.push.unc.utils.extensions.appTheme
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.deeplink.UriHelper

internal class UncViewImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: UncViewModel
) : UncView, WebViewStateListener {
    /**
     * Both are assigned only in setupUi, so any callback or state handled before onSetup,
     * including onDestroy, throws on these lateinit fields.
     */
    private lateinit var context: Context
    private lateinit var rootView: UncRootView
    val uncWebViewController = UncWebViewController(this)
    private val linkWebViewController = LinkWebViewController(this)
    private val skeletonController = SkeletonController(this)
    /**
     * swapControllers compares these keys with currentController's runtime class, so an entry
     * matches only when the controller's class is exactly its key.
     */
    private val controllers: Map<KClass<out SdkWebViewController>, SdkWebViewController> by lazy {
        mapOf(
            UncWebViewController::class to uncWebViewController,
            LinkWebViewController::class to linkWebViewController,
            SkeletonController::class to skeletonController
        )
    }
    /**
     * setupUi resets this to null so the first swap onto a new root view always binds, even to the
     * same controller type.
     */
    private var currentController: SdkWebViewController? = null
    private var watchdogJob: Job? = null
    /**
     * Set back to true on every Profile state, so only the first onDidFinish of each start-page
     * load marks the user authenticated, stops the watchdog and notifies the view model.
     */
    private var notFinishedBefore = true
    private var startLoadPage = 0L
    /**
     * False after each setup and true after the first main-page finish; it decides whether back
     * from the link page returns to the main page or leaves the screen.
     */
    private var isAuthenticated = false
    /**
     * The wrapper clears this after forwarding, so the caller's listener fires at most once per
     * onSetup.
     */
    private var onNavigationUpListener: Unc.OnNavigationUpListener? = null
    private var callingUser = ""
    /**
     * Error callbacks for the main and link views write this and the watchdog writes a timeout
     * here. The next onPageFinished for those views clears it and shows it, so one error is shown
     * once.
     */
    var lastError: WebError? = null

    override fun isReadyToOverrideLoginForm(view: View) = false

    @Deprecated("Deprecated in SDK")
    override fun onAuth(view: View) = Unit

    @Deprecated("Deprecated in SDK")
    override fun onAuthExpired(view: View) = Unit

    override fun onBackPressed(view: View) {
        when (view.id) {
            R.id.link_web_view -> {
                // History is cleared before leaving, so a later visit to the link page cannot go
                // back into stale pages.
                linkWebViewController.needClearHistory()
                if (isAuthenticated) {
                    swapControllers(UncWebViewController::class)
                } else {
                    onNavigationUpListenerWrapper.onNavigationUp()
                }
            }
            R.id.skeleton_web_view, R.id.skeleton_error_view -> onNavigationUpListenerWrapper.onNavigationUp()
        }
    }

    override fun onCreate() {
        viewModel.onCreate()
    }

    override fun onDestroy() {
        cancelWatchdogTimer("Destroy")
        // The next setup builds a new view on the same view model, which then observes it itself.
        viewModel.uncState.removeObservers(lifecycleOwner)
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    override fun onDidFinish(view: View, url: String?) {
        // The fullscreen handler is injected on every main-page finish, but the one-time work
        // below runs only once per start-page load.
        if (view.id == R.id.unc_web_view) {
            uncWebViewController.injectOnFullScreenEventHandler()
            if (notFinishedBefore) {
                notFinishedBefore = false
                isAuthenticated = true
                cancelWatchdogTimer("Did Finish")
                viewModel.onPageLoaded()
            }
        }
    }

    override fun onErrorPageReady(view: View) {
        if (view.id == R.id.skeleton_error_view) {
            swapControllers(SkeletonController::class)
        }
    }

    override fun onHttpError(view: View, error: WebError.Http) {
        PushSdk.err(error.description)
        // Only main-view errors count against the service and stop the watchdog. Link-view errors
        // are just recorded, and errors from other views return early so lastError is left alone.
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Http Error")
            }
            R.id.link_web_view -> Unit
            else -> return
        }
        lastError = error
    }

    override fun onLoginFormFinished(view: View, url: String) {
        cancelWatchdogTimer("Login Page Loaded")
        viewModel.onLoginPageLoaded()
    }

    override fun onLoginFormStarted(view: View, url: String) =
        uncWebViewController.removeExitButton()

    override fun onNetworkError(view: View, error: WebError) {
        PushSdk.err(error.description)
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveNetworkError()
                cancelWatchdogTimer("Network Error")
            }
            R.id.link_web_view -> Unit
            else -> return
        }
        lastError = error
    }

    override fun onOverridden(view: View, isOverriden: Boolean, url: String?) {
        Logging.d("UncView.onOverridden '$isOverriden' $url")
        when (view.id) {
            R.id.unc_web_view -> {
                if (isOverriden) {
                    uncWebViewController.prohibitReload()
                } else {
                    uncWebViewController.permitReload()
                }
            }
            // For the link view, any override decision sends the user back to the main page.
            R.id.link_web_view -> swapControllers(UncWebViewController::class)
        }
    }

    override fun onPageFinished(view: View, url: String) {
        when (view.id) {
            R.id.skeleton_web_view -> {
                // Skipping the blank page keeps the skeleton from being reported as loaded before
                // its real content.
                if (url != "about:blank") viewModel.onSkeletonLoaded()
            }
            R.id.unc_web_view -> {
                // A blank main page with no recorded error is shown as a service error. With a
                // recorded error, such as the watchdog's timeout before its blank load, that error
                // is shown instead.
                if (lastError == null) {
                    when {
                        url == "about:blank" -> skeletonController.showError(BrowserState.Error.Service)
                    }
                } else {
                    lastError?.let {
                        lastError = null
                        skeletonController.showError(it.asBrowserState)
                    }
                }
            }
            R.id.link_web_view -> {
                if (lastError == null) {
                    viewModel.onLinkLoaded()
                } else {
                    lastError?.let {
                        // Clearing before showing keeps a later page finish from showing the same
                        // error again.
                        lastError = null
                        linkWebViewController.showError(it.asBrowserState)
                        linkWebViewController.hideProgress()
                    }
                }
            }
        }
    }

    override fun onPageStarted(view: View, url: String) {
        when (view.id) {
            R.id.unc_web_view -> uncWebViewController.removeExitButton()
            R.id.link_web_view -> {
                val uri = Uri.parse(url)
                // Progress stays visible while the link view is on a login URI, so it covers the
                // login redirect chain.
                val isLoginUri = UriHelper.isLoginUri(uri)
                if (!isLoginUri) {
                    linkWebViewController.hideProgress()
                }
            }
        }
    }

    override fun onPageVisible(view: View, url: String) = Unit

    override fun onRedirectTo(view: View, url: String) {
        Logging.d("UncView.onRedirectTo ${url.hash().hex}, $url")
        cancelWatchdogTimer("On Redirect")
        viewModel.onRedirected(url)
    }

    override fun onRefresh(view: View) = viewModel.onRefresh()

    override fun onSetup(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?) {
        this.onNavigationUpListener = onNavigationUpListener
        // The order matters: the calling user must be read before ShowSkeleton fetches the
        // profile, and the root view must exist before the controllers inflate and bind to it.
        extractData(extras)
        setupUi(parent)
        observeModelState()
        skeletonController.inflate(context, onNavigationUpListenerWrapper)
        uncWebViewController.inflate(context, onNavigationUpListenerWrapper)
        linkWebViewController.inflate(context, onNavigationUpListenerWrapper)
        // Reset here because this instance can be set up again after a destroy.
        isAuthenticated = false
        viewModel.onSetup()
    }

    override fun onSslError(view: View, error: WebError.Ssl) {
        PushSdk.err(error.description)
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Ssl Error")
            }
            R.id.link_web_view -> Unit
            else -> return
        }
        lastError = error
    }

    override fun onUpdateHistory(view: View, url: String) = Unit

    private fun cancelWatchdogTimer(reason: String) {
        // The job is dropped even when already finished, so a later start always creates a fresh
        // one.
        watchdogJob?.let {
            if (it.isActive) it.cancel(reason)
            watchdogJob = null
        }
    }

    private fun extractData(extras: Bundle?) {
        // A missing bundle or key leaves the calling user empty rather than null.
        callingUser = extras?.getString("push_sdk_param_msisdn") ?: ""
    }

    private fun loadLink(uri: String) = linkWebViewController.loadUrl(uri)

    private fun loadPageV4(uncProfile: UncProfile) = uncWebViewController.loadStartPageV4(context, uncProfile)

    private fun loadSkeleton() = skeletonController.loadSkeleton()

    private fun observeModelState() {
        // The guard stops a second setup without a destroy from adding another observer, which
        // would handle each state twice.
        if (!viewModel.uncState.hasObservers())
            viewModel.uncState.observe(lifecycleOwner) { state ->
                when (state) {
                    is UncState.Init -> Unit
                    is UncState.LoadSkeleton -> loadSkeleton()
                    is UncState.ShowSkeleton -> {
                        showSkeleton()
                        // Fetching the profile leads to the Profile state that loads the start
                        // page. The watchdog starts together with it, so it times the whole fetch
                        // and load.
                        viewModel.fetchProfile(callingUser, context.appTheme)
                        startWatchdogTimer()
                    }
                    is UncState.ShowLink -> showLink()
                    is UncState.ShowPage -> showPage()
                    is UncState.ShowLoginPage -> showLoginPage()
                    is UncState.NoTokens -> {
                        // The token error is shown in the skeleton controller, whose error view
                        // then asks to be swapped in through onErrorPageReady.
                        cancelWatchdogTimer("No Tokens")
                        skeletonController.showError(WebError.createTokenError().asBrowserState)
                    }
                    is UncState.ShowLinkProgress -> linkWebViewController.showProgress()
                    is UncState.HideLinkProgress -> linkWebViewController.hideProgress()
                    is UncState.Profile -> {
                        PushSdk.log("UNC_TIME: page loading started")
                        // Re-armed before loading, so the coming onDidFinish is treated as the
                        // first for this load.
                        notFinishedBefore = true
                        startLoadPage = System.currentTimeMillis()
                        loadPageV4(state.uncProfile)
                    }
                    is UncState.LoadLink -> {
                        loadLink(state.uri)
                        viewModel.onLinkStarted()
                    }
                }
            }
    }

    private fun setupUi(parent: ViewGroup) {
        // Removing the parent's views first keeps repeated setups from stacking root views.
        parent.removeAllViews()
        context = parent.context
        rootView = LayoutInflater.from(context).inflate(R.layout.pushsdk_layout_unc_root_view, null) as UncRootView
        parent.addView(rootView)
        currentController = null
    }

    private fun showPage() {
        swapControllers(UncWebViewController::class)
    }

    private fun showSkeleton() = swapControllers(SkeletonController::class)

    private fun showLink() {
        swapControllers(LinkWebViewController::class)
        viewModel.onLinkBound()
    }

    private fun showLoginPage() {
        swapControllers(UncWebViewController::class)
        uncWebViewController.addExitButton { onNavigationUpListenerWrapper.onNavigationUp() }
    }

    private fun swapControllers(nextControllerClass: KClass<out SdkWebViewController>) {
        // A request for the controller already bound does nothing, so repeated states cause no
        // rebinding or animation.
        if (currentController == null || currentController!!::class != nextControllerClass) {
            // The transition is started before any unbind or bind, so the visibility changes below
            // are animated.
            TransitionManager.beginDelayedTransition(rootView)
            currentController = controllers[nextControllerClass]
            // Every other controller is unbound before the chosen one binds, so at most one is
            // attached to the root view.
            controllers.keys.forEach {
                if (it != nextControllerClass) controllers[it]?.unbind(rootView)
            }
            currentController?.bind(rootView)
        }
    }

    private fun startWatchdogTimer() {
        // Watchdog timeout in seconds; settings may disable it or override the duration
        val threshold = if (PushSdk.isSettingsEnabled) {
            val settingsRepository = UncSettingsRepositoryImpl(context)
            if (settingsRepository.readWatchdogRequirement()) {
                settingsRepository.readWatchdogDuration()
            } else return
        } else 8L
        cancelWatchdogTimer("Restarting Watchdog")
        // Each start builds its own MainScope, so the job runs on the main thread. The handler
        // logs failures instead of letting them crash the app.
        watchdogJob = (MainScope() + CoroutineExceptionHandler { _, t ->
            PushSdk.err(t.message ?: t.toString()) }).launch {
            delay(TimeUnit.SECONDS.toMillis(threshold))
            // Stops here if the job was cancelled while the delay was ending, so no timeout is
            // recorded after a cancel.
            ensureActive()
            PushSdk.err("Watchdog has fired up")
            // The error is set before the blank load so that onPageFinished for about:blank shows
            // a timeout rather than a service error.
            lastError = WebError.createTimeoutError()
            uncWebViewController.loadBlank()
        }
    }

    /**
     * Every path that leaves the screen goes through here, so the watchdog is cancelled before the
     * caller is told.
     */
    private val onNavigationUpListenerWrapper = object : Unc.OnNavigationUpListener {
        override fun onNavigationUp() {
            cancelWatchdogTimer("Back Pressed")
            onNavigationUpListener?.onNavigationUp()
            onNavigationUpListener = null
        }
    }

    companion object {
        private const val TAG = "UncView"
    }
}
