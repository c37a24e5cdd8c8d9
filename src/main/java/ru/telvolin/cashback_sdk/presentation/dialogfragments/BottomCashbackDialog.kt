/*
 * Shows a web page inside a bottom-sheet dialog and connects it to the host app. onCreate reads
 * the route and gift arguments and records the activity's orientation. createView binds the views,
 * configures the WebView and registers observers on the authorization view model. Each inner token
 * that arrives goes to loadUrl, which builds the URL, sets an auth cookie, starts a 30-second
 * timeout and loads the page behind a shimmer. A finished page, or a PostMessage callback, reveals
 * the web view; a load error, the timeout or a missing token shows an alert card instead.
 * Observers registered forever in setupObservers are removed in onDestroyView.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.domain.model.story.AlertCase
import ru.telvolin.cashback_sdk.extensions.EventType
import ru.telvolin.cashback_sdk.extensions.evaluateWebViewJavaScript
import ru.telvolin.cashback_sdk.extensions.hide
import ru.telvolin.cashback_sdk.extensions.hideKeyboard
import ru.telvolin.cashback_sdk.extensions.isVisible
import ru.telvolin.cashback_sdk.extensions.show
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.PostMessage
import ru.telvolin.cashback_sdk.presentation.base.BaseBottomDialog
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.NavigationViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.TnpsViewModel
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider
import ru.telvolin.cashback_sdk.providers.CashbackAuthorizationViewModelProvider
import ru.telvolin.cashback_sdk.providers.CashbackBottomSheetManager
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.providers.CashbackSdkPermissionsProvider
import ru.telvolin.cashback_sdk.providers.CashbackUserManager
import ru.telvolin.cashback_sdk.ui.animatedViews.ShimmerLayout

/**
 * Bundle keys that getInstance writes and onCreate reads back.
 */
private const val ROUTE_ARG = "routeString"
private const val GIFT_ARG = "showGift"
/**
 * Key under which onCreate stores the host activity's requested orientation so that onPause can
 * restore it.
 */
private const val SAVE_STATE_ORIENTATION_ARG = "saveStateOrientation"
private const val JAVASCRIPT_INTERFACE_NAME = "AndroidSDKInterface"
/**
 * Delay in milliseconds (30 seconds) before task treats a page load as timed out.
 */
private const val TIMEOUT = 30000L
/**
 * Request code passed to startActivityForResult for the contact picker and matched in
 * onActivityResult.
 */
private const val CONTACTS_INTENT_CODE = 324
/**
 * Saved-state key; onCreate and onSaveInstanceState use the same text as a literal.
 */
private const val LAST_URL_KEY = "lastUrl"
private const val FAVICON = "favicon.ico"
/**
 * Pattern ends in a space, so an appended suffix stays apart from the seconds.
 */
private const val DATE_FORMAT = "EE, d MMM yyyy HH:mm:ss "
private const val GMT = "GMT"

/**
 * webView and mFragmentManager override properties of BaseBottomDialog, and createView and
 * setOnTouchListeners override its hooks.
 */
internal class BottomCashbackDialog : BaseBottomDialog(R.layout.cashback_sdk_layout_web_view) {

    /**
     * Created in initGesture; the web view's touch listener returns whatever this detector returns
     * for each event.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var gestureListener: GestureDetector.SimpleOnGestureListener
    /**
     * The alert card views, bound in createView and filled by showAlert for each AlertCase.
     */
    private lateinit var alertImageView: ImageView
    private lateinit var alertTitleView: TextView
    private lateinit var alertTextView: TextView
    private lateinit var alertActionButton: TextView
    private lateinit var alertView: ConstraintLayout
    /**
     * Drag handle that is shown once a load finishes or fails; touching it hides the soft
     * keyboard.
     */
    private lateinit var dragView: View
    private lateinit var sceneRoot: ViewGroup
    /**
     * Loading placeholder, started in loadUrl and reloadUrl and stopped on success or error.
     */
    private var shimmer: ShimmerLayout? = null
    private var shimmerView: View? = null
    private var webViewContainer: FrameLayout? = null

    /**
     * Last page scroll offset reported through PostMessage. The sheet may start a drag only when
     * this is 0.
     */
    private var scrollTop: Int = 0
    /**
     * Both values come from the arguments in onCreate and are passed to createUrlWithParameters.
     */
    private var routeString: String? = null
    private var showGift: Boolean = false
    /**
     * Stays false until PostMessage reports that the page has loaded. While it is false, Back
     * closes the dialog instead of going to the page.
     */
    private var pageLoaded: Boolean = false
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var fragmentContext: Context
    /**
     * Read from saved state in onCreate; onSaveInstanceState stores the web view's current URL
     * under the same key.
     */
    private var lastUrl: String? = null
    /**
     * URL built by loadUrl. setCookies uses it as the cookie's URL, so it is null until the first
     * loadUrl call with a token.
     */
    private var urlWithParameters: String? = null

    /**
     * Set to true by startTimeout and cleared by onPageFinished; task acts only while it is true.
     */
    private var timeout = true

    /**
     * Uses the main looper so that task runs on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs TIMEOUT ms after startTimeout. If no page has finished by then, it stops the load and
     * shows the connection alert, whose button retries. onDestroyView removes it.
     */
    private val task = Runnable {
        if (timeout) {
            webView?.stopLoading()
            showConnectionError()
        }
    }

    /**
     * Uses the host app's error lambda when one is set; when none is set, the safe call gives null
     * and the settings popup is shown.
     */
    private val showPermissionErrorLambda: () -> Unit =
        { CashbackSdkPermissionsProvider.showCustomErrorLambdaInApp?.invoke() ?: showSettingsPopup() }

    override var webView: WebView? = null

    /**
     * Must be set before createView runs, because setupWebView adds the JavaScript bridge only
     * when it is non-null.
     */
    override var mFragmentManager: FragmentManager? = null

    var url: String = ""

    /**
     * Both view models are scoped to the activity, so they are shared with its other fragments and
     * outlive this dialog. Being lazy, they must first be used after the fragment is attached.
     */
    private val tnpsViewModel: TnpsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            TnpsViewModel.TnpsViewModelFactory(requireContext())
        )[TnpsViewModel::class.java]
    }

    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            NavigationViewModel.NavigationViewModelFactory()
        )[NavigationViewModel::class.java]
    }

    /**
     * Taken from the provider once, on first use. When it is null, every authorization step here
     * is skipped.
     */
    private val authorizationViewModel: AuthorizationViewModel? by lazy {
        CashbackAuthorizationViewModelProvider.authorizationViewModel
    }

    /**
     * Sends each non-null token message to the page as TOKEN_UPDATE, then asks the view model to
     * clear it; null values are ignored.
     */
    private val innerTokenMessageObserver: Observer<String?> = Observer { message ->
        message?.let {
            webView.evaluateWebViewJavaScript(EventType.TOKEN_UPDATE, it)
            authorizationViewModel?.clearInnerTokenMessage()
        }
    }

    /**
     * When the internal browser fragment was the last one closed, the current inner token is
     * written as a cookie again. Any other class is ignored.
     */
    private val lastClosedFragmentObserver: Observer<Class<*>?> = Observer { lastClosedFragment ->
        when (lastClosedFragment) {
            InternalBrowserFragment::class.java -> authorizationViewModel?.innerToken?.value?.let {
                setCookies(it)
            }
        }
    }

    /**
     * Every emission, including null, goes to loadUrl. A null token shows the auth alert instead
     * of loading.
     */
    private val innerTokenObserver: Observer<String?> = Observer { innerToken ->
        loadUrl(innerToken)
    }

    /**
     * Connection and auth alerts retry through reloadUrl; the service alert closes the dialog.
     */
    private val alertNoConnection by lazy {
        AlertCase.NoConnection { reloadUrl() }
    }

    private val alertNoService by lazy {
        AlertCase.NoService { dialog?.dismiss() }
    }

    private val alertNoAuth by lazy {
        AlertCase.NoAuth { reloadUrl() }
    }

    /**
     * Only the unauthorized case changes the UI. After a successful authorization, loading happens
     * through innerTokenObserver.
     */
    private val authEventsCallback: AuthorizationViewModel.AuthEventsCallback =
        object : AuthorizationViewModel.AuthEventsCallback {
            override fun onUnauthorized() {
                showAuthError()
            }

            override fun onAuthorized() {}
        }

    companion object {
        /**
         * Both keys are always written; routeString may be null, and onCreate reads it back as-is.
         */
        fun getInstance(routeString: String? = null, showGift: Boolean = false): BottomCashbackDialog {
            return BottomCashbackDialog().apply {
                arguments = bundleOf(
                    ROUTE_ARG to routeString,
                    GIFT_ARG to showGift
                )
            }
        }
    }

    /**
     * Reuses the existing arguments, or a new Bundle, and adds the current orientation before
     * anything else so that onPause can restore it. The permission launcher is registered here
     * because activity-result launchers must be registered before the fragment is started. If the
     * permission is granted and the host supplies no contacts lambda, the system picker opens
     * filtered to phone numbers and the result arrives in onActivityResult. Otherwise the host
     * gets a callback through which it can push a contact, and its lambda is invoked. A denial
     * only sends analytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (arguments ?: Bundle()).apply {
            putInt(SAVE_STATE_ORIENTATION_ARG, requireActivity().requestedOrientation)
            arguments = this
        }
        routeString = arguments?.getString(ROUTE_ARG)
        showGift = arguments?.getBoolean(GIFT_ARG, false) ?: false
        pageLoaded = false
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                CashbackSDKAnalytics.analyticsLambda?.invoke(EcoCashbackAnalyticsEvent.AccessToContacts(true))
                if (CashbackSdkPermissionsProvider.contactsListLambdaInApp == null) {
                    val contactPickerIntent = Intent(
                        Intent.ACTION_PICK, Uri.parse(
                            requireContext().getString(R.string.cashback_sdk_contacts_uri)
                        )
                    ).apply {
                        type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    }
                    startActivityForResult(contactPickerIntent, CONTACTS_INTENT_CODE)
                } else {
                    CashbackSdkPermissionsProvider.provideNumberAndNameLambdaInSdk = { number, name ->
                        giveContactToWeb(number, name)
                    }
                    CashbackSdkPermissionsProvider.contactsListLambdaInApp?.invoke()
                }
            } else {
                CashbackSDKAnalytics.analyticsLambda?.invoke(EcoCashbackAnalyticsEvent.AccessToContacts(false))
            }
        }
        // The style is set before super.onCreate, so the dialog is created with it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SdkCashbackCustomBottomSheetDialog)
        lastUrl = savedInstanceState?.getString("lastUrl")
        super.onCreate(savedInstanceState)
    }

    /**
     * Consumes both the down and up events of the Back key. On key-down, the dialog closes
     * (allowing state loss) if the page has not loaded or an alert is showing; otherwise a BACK
     * event with an empty payload goes to the page, which handles its own navigation. Other keys
     * return false and pass through.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when {
                    event.action == KeyEvent.ACTION_DOWN -> {
                        val alertViewVisibility = alertView.isVisible
                        if (!pageLoaded || alertViewVisibility) {
                            dismissAllowingStateLoss()
                        } else {
                            webView.evaluateWebViewJavaScript(EventType.BACK, "")
                        }
                        true
                    }
                    else -> {
                        true
                    }
                }
            } else {
                false
            }
        }
    }

    /**
     * The drag handle's listener hides the keyboard and returns false, so the sheet still receives
     * the drag. On the web view, ACTION_DOWN allows a sheet drag only at scrollTop 0, and
     * ACTION_UP always re-enables it. For example, with the page scrolled to 120, a downward swipe
     * scrolls the page instead of pulling the sheet down.
     */
    override fun setOnTouchListeners(bottomSheetDialog: BottomSheetDialog) {
        val activity = requireActivity()
        dragView.setOnTouchListener { view, motionEvent ->
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            false
        }
        webView?.let {
            initGesture(it, bottomSheetDialog)
            it.setOnTouchListener { view, event ->
                if (bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_DRAGGING) view.hideKeyboard()
                if (event.action == MotionEvent.ACTION_DOWN) {
                    bottomSheetDialog.behavior.isDraggable = scrollTop == 0
                } else if (event.action == MotionEvent.ACTION_UP) {
                    bottomSheetDialog.behavior.isDraggable = true
                }
                gestureDetector.onTouchEvent(event)
            }
        }
    }

    /**
     * Reads the number and display name from the first row of the picked contact and passes them
     * to giveContactToWeb. Other request codes and empty results are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CONTACTS_INTENT_CODE) {
            if (data != null && data.data != null) {
                val context = requireActivity()
                val uri = data.data
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME
                )
                val cursor = context.contentResolver.query(uri!!, projection, null, null, null)
                cursor?.let {
                    it.moveToFirst()
                    val phoneNumberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val name = it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    giveContactToWeb(it.getString(phoneNumberIndex), it.getString(name))
                    it.close()
                }
            }
        }
    }

    /**
     * The order matters here. Views and fragmentContext are bound first because setupWebView uses
     * them. setupObservers runs last because observeForever delivers the current token at once,
     * and the resulting loadUrl call needs the shimmer, the drag view and the configured web view.
     */
    override fun createView(view: View, savedInstanceState: Bundle?) {
        fragmentContext = requireContext()
        webViewContainer = view.findViewById(R.id.cb_sdk_webview_container)
        webView = view.findViewById<WebView>(R.id.cb_sdk_webview).also {
            it.setBackgroundColor(ContextCompat.getColor(fragmentContext, android.R.color.transparent))
        }
        view.findViewById<ConstraintLayout>(R.id.cb_sdk_alert_container).also {
            alertImageView = it.findViewById(R.id.cb_sdk_alert_image)
            alertTitleView = it.findViewById(R.id.cb_sdk_alert_title)
            alertTextView = it.findViewById(R.id.cb_sdk_alert_description)
            alertActionButton = it.findViewById(R.id.cb_sdk_alert_action_button)
            alertView = it
        }
        shimmer = view.findViewById(R.id.cb_sdk_shimmer)
        shimmerView = view.findViewById(R.id.cb_sdk_shimmer_view)
        dragView = view.findViewById(R.id.cb_sdk_drag_view)
        sceneRoot = view.findViewById(R.id.cb_sdk_main_container)
        setupWebView()
        // Deeplinks routed by the host through CashbackBottomSheetManager are forwarded to the
        // page as ROUTE_DEEPLINK events.
        CashbackBottomSheetManager.sendRoutingEvent = { deeplink ->
            webView.evaluateWebViewJavaScript(EventType.ROUTE_DEEPLINK, deeplink)
        }
        setupObservers()
    }

    /**
     * Locks the activity to portrait while the dialog is resumed; onPause puts back the
     * orientation saved in onCreate, or UNSPECIFIED if none was saved. The TNPS timer follows the
     * same resume and pause cycle.
     */
    override fun onResume() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        tnpsViewModel.resumeTimer()
        super.onResume()
    }

    override fun onPause() {
        requireActivity().requestedOrientation =
            requireArguments().getInt(SAVE_STATE_ORIENTATION_ARG, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        tnpsViewModel.pauseTimer()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lastUrl", webView?.url)
    }

    /**
     * Cancels a pending timeout so that task cannot touch destroyed views, and runs the TNPS
     * check. It then removes the forever observers, which would otherwise keep firing into a
     * destroyed web view, and finally stops and destroys the WebView.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(task)
        tnpsViewModel.checkAndShowTnps()
        removeObservers()
        webView?.stopLoading()
        webView?.destroy()
        super.onDestroyView()
    }

    /**
     * Enables JavaScript and DOM storage for the page, blocks mixed content and turns off zoom. It
     * also installs the roaming forwarder, the WebView client and the JavaScript bridge. The
     * bridge must be added before the first load, because an injected object becomes visible to a
     * page only when that page loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
        }
        // The host's roaming state reaches the page as the payload "on" or "off".
        CashbackBottomSheetManager.sendRoamingEvent = { isRoaming ->
            webView.evaluateWebViewJavaScript(
                EventType.ROAMING,
                if (isRoaming) "on" else "off"
            )
        }
        webView?.webViewClient = object : WebViewClientCompat() {

            private val logTag = "WebViewClientCompat"

            // market: and intent: links go to start, which opens another app and closes the
            // dialog. tel: links open the dialer with the number filled in. Any other URL, or a
            // request without a URL, stays in the web view.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                var urlString = request.url?.toString() ?: return false
                if (urlString.startsWith("market:") || urlString.startsWith("intent:")) {
                    start(urlString)
                    return true
                }
                if (urlString.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL).also {
                        it.data = Uri.parse(urlString)
                    }
                    startActivity(intent)
                    return true
                }
                return false
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var urlString = url ?: return false
                if (urlString.startsWith("intent:")) {
                    start(urlString)
                    return true
                }
                return false
            }

            // Any request whose last path segment is favicon.ico gets an empty response with no
            // encoding or body, so the icon is never fetched.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return if ((request?.url?.lastPathSegment == "favicon.ico")) {
                    WebResourceResponse("text", null, null)
                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }

            // Only main-frame errors change the UI; failing subresources are ignored. When the
            // WebView cannot report a code, -1 is used, which is not in checkConnectionError's
            // list, so the service alert is shown. The drag handle is shown so that the user can
            // still swipe the sheet away.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat
            ) {
                if (request.isForMainFrame) {
                    val code: Int = if (checkFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
                        error.errorCode
                    } else {
                        -1
                    }
                    val description = if (checkFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
                        error.description.toString()
                    } else {
                        ""
                    }
                    CashbackSDKAnalytics.sendEventBothToWebAndApp(
                        EcoCashbackAnalyticsEvent.WebViewOpeningErrorOccurred(description),
                        view
                    )
                    shimmer?.apply {
                        stopShimmerAnimation()
                        hide()
                    }
                    dragView.show()
                    if (checkConnectionError(code)) {
                        showConnectionError()
                    } else {
                        showServiceError()
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.WebViewOpeningErrorOccurred(description),
                    view
                )
                shimmer?.apply {
                    stopShimmerAnimation()
                    hide()
                }
                dragView.show()
                if (checkConnectionError(errorCode)) {
                    showConnectionError()
                } else {
                    showServiceError()
                }
            }

            // Any HTTP error status on the main frame shows the service alert without sending
            // analytics.
            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                if (request.isForMainFrame) {
                    shimmer?.apply {
                        stopShimmerAnimation()
                        hide()
                    }
                    dragView.show()
                    showServiceError()
                }
            }

            // Clearing timeout makes a still-pending task do nothing once it runs.
            override fun onPageFinished(view: WebView?, url: String?) {
                timeout = false
                super.onPageFinished(view, url)
                showWebView()
            }

            private fun checkFeatureSupported(webViewFeature: String): Boolean {
                return WebViewFeature.isFeatureSupported(webViewFeature)
            }
        }

        // The bridge is registered only when mFragmentManager is non-null. Its callbacks let the
        // page report its scroll offset, reveal the view, mark itself loaded, request a fresh
        // token and start TNPS triggers.
        mFragmentManager?.let {
            it.let { fragmentManager ->
                webView?.addJavascriptInterface(
                    PostMessage(
                        fragmentManager = fragmentManager,
                        context = fragmentContext,
                        webView = webView,
                        requestPermissionLauncher = requestPermissionLauncher,
                        showPermissionErrorLambda = showPermissionErrorLambda,
                        scrollTopSet = { scrollTop = it },
                        showWebView = { showWebView() },
                        pageLoaded = { pageLoaded = true },
                        refreshInnerToken = { refreshInnerToken() },
                        tnpsTriggers = { id, msisdn, duration, enters ->
                            setTriggers(
                                id,
                                msisdn,
                                duration,
                                enters
                            )
                        },
                    ), "AndroidSDKInterface"
                )
            }
        }
    }

    /**
     * Forces authorization when either the LiveData token or the current token is missing.
     * observeForever is used because the observers are not tied to a lifecycle owner, so
     * removeObservers must undo each registration.
     */
    private fun setupObservers() {
        authorizationViewModel?.let {
            if (it.innerToken.value == null || it.currentInnerToken() == null) {
                it.authorize(true)
            }
            it.addAuthEventsCallback(authEventsCallback)
            it.innerToken.observeForever(innerTokenObserver)
            it.innerTokenMessage.observeForever(innerTokenMessageObserver)
        }
        navigationViewModel.lastClosedFragment.observeForever(lastClosedFragmentObserver)
    }

    private fun removeObservers() {
        authorizationViewModel?.let {
            it.removeAuthEventsCallback(authEventsCallback)
            it.innerToken.removeObserver(innerTokenObserver)
            it.innerTokenMessage.removeObserver(innerTokenMessageObserver)
        }
        navigationViewModel.lastClosedFragment.removeObserver(lastClosedFragmentObserver)
    }

    /**
     * Sends a JSON member list without braces: "tel": "<number>","name": "<name>". Backslashes in
     * the name are doubled before quotes are escaped; in the reverse order, the backslash added to
     * each quote would itself be doubled. For example, Ann "A" becomes Ann \"A\".
     */
    private fun giveContactToWeb(number: String, name: String) {
        webView.evaluateWebViewJavaScript(
            EventType.CONTACTS,
            """"tel": "$number","name": "${name.replace("\\", "\\\\").replace("\"", "\\\"")}""""
        )
    }

    /**
     * Builds a full-width, bottom-anchored popup. The click listeners capture the popup variable,
     * which is assigned only after they are created, so each dismiss acts on the dialog that was
     * shown.
     */
    private fun showSettingsPopup() {
        var popup: AlertDialog? = null
        val dialogLayout = LayoutInflater.from(requireContext()).inflate(
            R.layout.cashback_sdk_layout_settings_popup,
            null
        )
        (dialogLayout.findViewById<TextView>(R.id.goToSettingsButton)).setOnClickListener {
            // Opens the app-details settings screen for the host package. A failure is logged, and
            // the popup is dismissed either way.
            try {
                requireContext().run {
                    requireActivity().startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                getString(R.string.cashback_sdk_package),
                                applicationContext.packageName,
                                null
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                e.message?.let { message -> Logger.log(message) }
            }
            popup?.dismiss()
        }
        (dialogLayout.findViewById<TextView>(R.id.laterButton)).setOnClickListener {
            popup?.dismiss()
        }
        popup = AlertDialog.Builder(requireActivity())
            .setView(dialogLayout)
            .setCancelable(true)
            .create()
            .apply { show() }
        popup?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Reads the provider on every call instead of using the lazily cached authorizationViewModel.
     */
    private fun refreshInnerToken() {
        CashbackAuthorizationViewModelProvider.authorizationViewModel?.authorize(true)
    }

    /**
     * startTimer takes msisdn, then enters, then duration widened to Long, which is not the order
     * of this method's parameters.
     */
    private fun setTriggers(tnpsId: String, msisdn: String, duration: Int, enters: Int) {
        tnpsViewModel.apply {
            onTnpsIdReceived(tnpsId)
            tnpsViewModel.startTimer(msisdn, enters, duration.toLong())
        }
    }

    /**
     * With a token, the URL is built and mirrored to CashbackUserManager, and the cookie is set
     * before loading so that the first request carries it. The timeout is armed before the load
     * starts, and the shimmer covers the page until it is revealed. Without a token, the shimmer
     * is removed and the auth alert is shown.
     */
    private fun loadUrl(innerToken: String?) {
        if (innerToken != null) {
            urlWithParameters = CashbackAppProvider.createUrlWithParameters(
                requireContext(),
                routeString,
                showGift
            )
            CashbackUserManager.urlWithParameters = urlWithParameters.toString()
            setCookies(innerToken)
            startTimeout()
            urlWithParameters?.let { url -> webView?.loadUrl(url) }
            shimmer?.apply {
                show()
                startShimmerAnimation()
            }
        } else {
            shimmer?.apply {
                stopShimmerAnimation()
                hide()
            }
            dragView.show()
            showAuthError()
        }
    }

    /**
     * Hides the alert and shows the shimmer. With a current token the page loads at once;
     * otherwise authorize() is called, and the page waits for innerTokenObserver.
     */
    private fun reloadUrl() {
        alertView.hide()
        shimmer?.apply {
            show()
            startShimmerAnimation()
        }
        authorizationViewModel?.apply {
            currentInnerToken()?.let {
                loadUrl(it)
            } ?: authorize()
        }
    }

    /**
     * The expiry is now plus 30 days in milliseconds (60·60·24·30·1000 = 2,592,000,000), formatted
     * in GMT. "GMT" is appended after the pattern's trailing space. Each pair becomes key=value;
     * so a token abc yields Authorization=abc;domain=…;path=/;secure=TRUE;expires=<date> GMT;
     * flush writes the cookies to persistent storage.
     */
    private fun setCookies(innerToken: String) {
        val format = SimpleDateFormat("EE, d MMM yyyy HH:mm:ss ", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val month = 60F * 60F * 24F * 30F * 1_000F
        val expiredTime = format.format(System.currentTimeMillis() + month)
        val cookies = mapOf(
            "Authorization" to innerToken,
            "domain" to ".telvolin.ru",
            "path" to "/",
            "secure" to "TRUE",
            "expires" to expiredTime + "GMT",
        )
        var cookiesString = ""
        for ((key, value) in cookies) {
            cookiesString += "$key=$value;"
        }
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(urlWithParameters, cookiesString)
            flush()
        }
    }

    /**
     * Every call posts a new task and sets timeout back to true.
     */
    private fun startTimeout() {
        timeout = true
        handler.postDelayed(task, TIMEOUT)
    }

    /**
     * PostMessage callbacks run on the WebView's JavaScript bridge thread, so the view changes are
     * sent to the UI thread.
     */
    private fun showWebView() {
        requireActivity().runOnUiThread {
            webViewContainer?.show()
            dragView.show()
            shimmer?.apply {
                stopShimmerAnimation()
                hide()
            }
        }
    }

    /**
     * Parses the URI as an intent: link; other schemes, such as market:, become a VIEW intent with
     * that data. The BROWSABLE category is added and the component and selector are cleared, so
     * only browsable activities can match. The dialog closes only after a successful start; a
     * parse failure or a missing activity is logged, and the dialog stays open.
     */
    private fun start(url: String) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            ContextCompat.startActivity(fragmentContext, intent, null)
            dismiss()
        } catch (e: Exception) {
            e.message?.let { message -> Logger.log(message) }
        }
    }

    private fun showConnectionError() = showAlert(alertNoConnection)

    private fun showServiceError() = showAlert(alertNoService)

    /**
     * The delayed transition on the main container animates the auth alert's appearance.
     */
    private fun showAuthError() {
        TransitionManager.beginDelayedTransition(sceneRoot)
        showAlert(alertNoAuth)
    }

    /**
     * Fills the card from the AlertCase's resource IDs. On API 28 and later, each view gets its
     * font at a set weight through Typeface.create(family, weight, italic); earlier versions keep
     * the layout's fonts. The button listener is replaced on every call, so only the latest case's
     * action runs.
     */
    private fun showAlert(alertCase: AlertCase) {
        val image = ContextCompat.getDrawable(fragmentContext, alertCase.imgResId)
        val title = fragmentContext.resources.getString(alertCase.titleResId)
        val description = fragmentContext.resources.getString(alertCase.textResId)
        val actionButton = fragmentContext.resources.getString(alertCase.actionResId)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            ResourcesCompat.getFont(fragmentContext, R.font.mts_wide_medium)?.let {
                alertTitleView.typeface = Typeface.create(it, 500, false)
            }
            ResourcesCompat.getFont(fragmentContext, R.font.mts_compact_regular)?.let {
                alertTextView.typeface = Typeface.create(it, 400, false)
            }
            ResourcesCompat.getFont(fragmentContext, R.font.mts_wide_bold)?.let {
                alertActionButton.typeface = Typeface.create(it, 700, false)
            }
        }
        alertImageView.setImageDrawable(image)
        alertTitleView.text = title
        alertTextView.text = description
        alertActionButton.text = actionButton
        alertActionButton.setOnClickListener { alertCase.action.invoke() }
        alertView.show()
    }

    /**
     * The listener overrides nothing, so the detector only reports the default results of
     * SimpleOnGestureListener.
     */
    private fun initGesture(view: View, bottomSheetDialog: BottomSheetDialog) {
        gestureListener = object : GestureDetector.SimpleOnGestureListener() {}
        gestureDetector = GestureDetectorCompat(view.context, gestureListener)
    }

    /**
     * Connect, host-lookup and timeout failures lead to the retryable connection alert. Any other
     * code, including -1, leads to the service alert, which closes the dialog.
     */
    private fun checkConnectionError(errorCode: Int): Boolean {
        return errorCode in listOf(
            ERROR_CONNECT,
            ERROR_HOST_LOOKUP,
            ERROR_TIMEOUT,
        )
    }
}
