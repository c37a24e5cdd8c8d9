/*
 * Takes a payment URI from the launching intent, decides how to handle it, and lets the user pick
 * an installed bank app to pay in. onCreate uses notificationUri as filled by parseInTermsData, or
 * the KEY_NSPK_URI extra if that is empty, and sets a Mode. It then waits for SDK injection before
 * observing NspkViewModel state. Init shows the chooser fragment or a no-app dialog, and the
 * chooser's fragment result either launches the bank directly (Native) or asks the view model for
 * a URI (Proxy), which comes back as a Payment state. Each launch tries a relay-wrapped explicit
 * intent, a plain VIEW intent, the store page, then the browser, and finishes the activity.
 */
package ru.telvolin.push.nspk.presentation

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.nspk.domain.BankAppInfo
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.utils.BlurBehindEffect
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.PlayMarketAppChecker
import ru.telvolin.push.utils.extensions.resolveAllActivities

internal class NspkActivity : SdkBaseActivity() {
    /**
     * Set only inside injectDependencies; reading it earlier throws, which withViewModel catches
     * and logs.
     */
    @Inject internal lateinit var viewModel: NspkViewModel

    private val playMarketAppChecker: PlayMarketAppChecker by lazy {
        PlayMarketAppChecker()
    }

    private var isChooserVisible = false
    /**
     * Starts as Invalid and is set once by setupMode before injection; the chooser result handler
     * branches on it.
     */
    private var mode: Mode = Mode.Invalid

    /**
     * Suspends until SdkInjector reports ready and takes only the first emission, so setup and
     * injection run once. postInject then runs in the same coroutine; if the lifecycle scope is
     * cancelled first, it never runs.
     */
    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            SdkInjector.isReady()
                .take(1)
                .collect {
                    SdkInjector.setupNspkComponent(this@NspkActivity)
                    SdkInjector.inject(this@NspkActivity)
                }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logging.d("$TAG.onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pushsdk_activity_nspk)

        // Portrait is forced on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        parseInTermsData(intent)

        // The extra written by startFromUnc is only a fallback: a non-empty notificationUri from
        // parseInTermsData wins.
        if (notificationUri.isEmpty()) {
            notificationUri = intent.getStringExtra(KEY_NSPK_URI).orEmpty()
        }

        // A URI matching neither known format yields Invalid, and the activity closes before
        // injection, callbacks or analytics.
        setupMode()
        if (mode == Mode.Invalid) {
            forceFinish()
            return
        }

        // State observation, the opened callback and push-tap analytics all run after injection
        // inside withViewModel, so an unreachable view model is logged instead of crashing.
        injectDependencies {
            withViewModel(onInitialized = {
                onCreate()

                nspkState.observe(this@NspkActivity) { state ->
                    Logging.d("$TAG received state ${state::class.simpleName}")
                    when (state) {
                        NspkState.Init -> renderAppChooser()

                        // InProgress follows a Proxy selection; the chooser turns translucent
                        // while the URI is fetched.
                        NspkState.InProgress -> getFragment()?.becomeTranslucent()

                        is NspkState.Payment -> {
                            startApp(state) { forceFinish() }
                        }

                        is NspkState.Error -> {
                            // Errors render in the chooser fragment; when none is attached,
                            // nothing is shown.
                            getFragment()?.run {
                                becomeOpaque()
                                hideProgress()
                                val description = state.description
                                // A null or empty description falls back to the generic
                                // nspk_error_unknown string.
                                val errorText = if (description.isNullOrEmpty()) {
                                    getString(R.string.nspk_error_unknown)
                                } else {
                                    description
                                }
                                showError(errorText)
                            }
                        }
                    }
                }

                sendCallbackOpened(intent)

                sendAnalyticsPushTap(intent)
            })
        }

        // Receives the Result posted by NspkChooserFragment under KEY_BANK_CHOOSER_RESULT, the
        // same key passed to newInstance in openChooserDialog.
        supportFragmentManager.setFragmentResultListener(KEY_BANK_CHOOSER_RESULT, this) { _, bundle ->

            when (val result: NspkChooserFragment.Result = NspkChooserFragment.readResult(bundle)) {
                is NspkChooserFragment.Result.Select -> {
                    when (mode) {
                        // In Native mode notificationUri is already the payment link, so the
                        // chosen bank starts at once.
                        Mode.Native -> startApp(result.bank) { forceFinish() }
                        Mode.Proxy -> {
                            getFragment()?.showProgress()
                            // The resolved link returns asynchronously as NspkState.Payment
                            // through the observer above, which calls the Payment overload of
                            // startApp.
                            viewModel.fetchNspkUri(notificationUri, result.bank)
                        }
                        Mode.Invalid -> forceFinish()
                    }
                }

                is NspkChooserFragment.Result.Dismiss -> {
                    isChooserVisible = false
                    forceFinish()
                }

                is NspkChooserFragment.Result.Error -> {
                    forceFinish()
                }
            }
        }
    }

    override fun onResume() {
        Logging.d("$TAG.onResume")
        super.onResume()
    }

    override fun onStop() {
        Logging.d("$TAG.onStop")
        super.onStop()
    }

    override fun onPause() {
        Logging.d("$TAG.onPause")
        super.onPause()
    }

    /**
     * replaceBefore swaps everything before the first colon for the bank scheme: "pay:123" with
     * schema "bankx" becomes "bankx:123". A URI without a colon is left unchanged.
     */
    private fun startApp(bankAppInfo: BankAppInfo, onStarted: () -> Unit) {
        Logging.d("$TAG.startApp ${bankAppInfo.packageName}")
        lifecycleScope.launch {
            val uri = notificationUri.replaceBefore(':', bankAppInfo.schema)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            val openedViaMtsIntent = startMtsBankApp(uri, bankAppInfo)
            // onAppStarted is reported only when a bank activity actually started; the store and
            // browser fallbacks do not report it. onStarted runs on every branch, so the activity
            // finishes either way.
            if (openedViaMtsIntent || startBankApp(intent)) {
                viewModel.onAppStarted(bankAppInfo.id)
            } else {
                val opened = startPlayMarket(bankAppInfo.packageName)
                if (!opened) startBrowser()
            }
            onStarted.invoke()
        }
    }

    /**
     * Same fallback chain, but it rewrites the view model's resolved URI; the browser fallback
     * still opens notificationUri.
     */
    private fun startApp(payment: NspkState.Payment, onStarted: () -> Unit) {
        Logging.d("$TAG.startApp ${payment.appInfo.packageName}")
        lifecycleScope.launch {
            val uri = payment.uri.replaceBefore(':', payment.appInfo.schema)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (startMtsBankApp(uri, payment.appInfo) || startBankApp(intent)) {
                viewModel.onAppStarted(payment.appInfo.id)
            } else {
                val opened = startPlayMarket(payment.appInfo.packageName)
                if (!opened) startBrowser()
            }
            onStarted.invoke()
        }
    }

    /**
     * Only URIs beginning with this literal prefix, case-insensitively, take this path. Of all
     * activities resolving the URI, the one from the chosen bank's package is used; no match
     * returns false so the caller tries the plain intent.
     */
    private fun startMtsBankApp(paymentUri: String, appInfo: BankAppInfo): Boolean {
        if (!paymentUri.startsWith("bank100000000017", ignoreCase = true)) {
            return false
        }
        val uri = Uri.parse(paymentUri)
        val handler = uri.resolveAllActivities(this)
            .firstOrNull { it.activityInfo.packageName == appInfo.packageName }
            ?: return false

        val activityInfo = handler.activityInfo
        val intent = createAppIntent(uri, activityInfo)
        return startBankApp(intent)
    }

    /**
     * The returned intent launches RelayActivity's deeplink launcher, carrying the explicit bank
     * intent (component, VIEW, NEW_TASK, data) in EXTRA_INTENT.
     */
    private fun createAppIntent(uri: Uri, activityInfo: ActivityInfo): Intent = Intent()
        .apply {
            // since we exactly know what destination is
            component = ComponentName(activityInfo.packageName, activityInfo.name)
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
        }
        .let {
            RelayActivity.deeplinkLauncher(this)
                .putExtra(Intent.EXTRA_INTENT, it)
        }

    /**
     * Shows the layout's own dialog over a blurred window; the button runs onClick, which
     * renderAppChooser sets to forceFinish.
     */
    private fun notifyNoAppToPay(onClick: (() -> Unit)?) {
        isChooserVisible = true
        BlurBehindEffect(
            WeakReference(window),
            resources.getDimensionPixelSize(R.dimen.nspk_blur_radius),
        ).setup()
        requireViewById<View>(R.id.nspk_container_dialog).visibility = View.VISIBLE
        requireViewById<Button>(R.id.nspk_dialog_button).setOnClickListener {
            onClick?.invoke()
        }
    }

    private fun openChooserDialog() {
        isChooserVisible = true
        val activity = this
        // The chooser is shown 1000 ms after Init, once the activity is resumed.
        lifecycleScope.launch {
            delay(1000)
            // withResumed waits until the activity is resumed; if the scope is cancelled first,
            // the chooser is never shown.
            withResumed {
                NspkChooserFragment.newInstance(activity.notificationUri, KEY_BANK_CHOOSER_RESULT)
                    .show(supportFragmentManager, TAG_NSPK_FRAGMENT)
            }
        }
    }

    /**
     * A null package returns false at once; the store is opened only if the suspending checker
     * reports that the package exists.
     */
    private suspend fun startPlayMarket(packageName: String?): Boolean {
        Logging.d("$TAG.startPlayMarket")
        if (packageName == null) return false
        return playMarketAppChecker.checkPackageExists(packageName) && openPlayMarket(packageName)
    }

    /**
     * The returns inside the lambdas leave openPlayMarket directly, so the first startActivity
     * that does not throw ends it. Only ActivityNotFoundException from the market intent falls
     * through to the web store page. Any other exception, or a failure of that page, is logged and
     * gives false.
     */
    private fun openPlayMarket(packageName: String): Boolean {
        Logging.d("$TAG.openPlayMarket")
        return runCatching {
            // отправляет в play market
            val marketIntent =
                Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
            startActivity(marketIntent)
            return true
        }.recoverCatching { e ->
            if (e !is ActivityNotFoundException) throw e
            // отправляет в браузер
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            )
            startActivity(browserIntent)
            return true
        }.getOrElse { e ->
            // не получилось открыть play market
            Logging.e("$TAG can't open play market ${e.message}")
            return false
        }
    }

    /**
     * Last resort: opens notificationUri itself in a new task, and any exception is swallowed.
     */
    private fun startBrowser() {
        Logging.d("$TAG.startBrowser")
        val browserIntent = Intent(Intent.ACTION_VIEW, notificationUri.toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        runCatching { startActivity(browserIntent) }
    }

    /**
     * True only if startActivity returned without throwing; any exception it throws, such as
     * ActivityNotFoundException, gives false.
     */
    private fun startBankApp(intent: Intent): Boolean {
        return runCatching {
            Logging.d("$TAG.startBankApp")
            startActivity(intent)
        }.isSuccess
    }

    private fun renderAppChooser() {
        withViewModel(
            onInitialized = {
                if (getInstalledApps().isNotEmpty()) {
                    openChooserDialog()
                } else {
                    // With no installed bank apps the dialog is shown instead, and its button
                    // finishes the activity.
                    notifyNoAppToPay { forceFinish() }
                }
            }
        )
    }

    private fun setupMode() {
        // The UmsPay check comes first, so a URI matching both formats is treated as Proxy.
        mode = when {
            UmsPayUri.isUmsPayUri(notificationUri) -> Mode.Proxy
            NspkUri.isNspkUri(notificationUri) -> Mode.Native
            else -> Mode.Invalid
        }
    }

    private fun getFragment(): NspkChooserFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_NSPK_FRAGMENT) as? NspkChooserFragment
    }

    /**
     * Catches anything thrown by the block, including reading viewModel before injection. It logs,
     * calls onFailure if given (no call here passes one), and returns the failed Result.
     */
    private fun withViewModel(
        onInitialized: (NspkViewModel.() -> Unit),
        onFailure: (() -> Unit)? = null
    ): Result<Unit> {
        val result = runCatching { onInitialized(viewModel) }
        if (result.isFailure) {
            Logging.e("$TAG has started with no PushSdk initialized")
            onFailure?.invoke()
        }
        return result
    }

    enum class Mode {
        Invalid,
        Native,
        Proxy
    }

    companion object {
        private const val TAG = "NspkActivity"
        private const val KEY_NSPK_URI = "key_nspk_uri"

        private const val KEY_BANK_CHOOSER_RESULT = "bank_chooser_result"

        private const val TAG_NSPK_FRAGMENT = "tag_nspk_fragment"

        /**
         * NEW_TASK is required when context is not an Activity. The URI travels in KEY_NSPK_URI,
         * which onCreate reads as a fallback.
         */
        fun startFromUnc(context: Context, nspkUri: String) {
            Logging.d("$TAG.startFromUnc")
            context.startActivity(
                Intent(context, NspkActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(KEY_NSPK_URI, nspkUri)
                    },
            )
        }
    }
}
