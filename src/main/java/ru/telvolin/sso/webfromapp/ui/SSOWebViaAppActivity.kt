/*
 * Handles a deep link that carries a challenge by building an SsoViewModel and switching sign-in
 * screens as its events arrive. onCreate checks the intent's URI and challenge and closes the task
 * if either is missing, then creates the view model and starts it only on a fresh launch.
 * renderState dispatches each event. A finish event closes the task. ShowMsisdnEvent publishes the
 * lazily built settings, token repository and callbacks to SsoServiceLocator before it places
 * SsoAuthFragment. ShowBackPressedEvent hides the progress bar and places BackPressedFragment.
 * Every fragment swap replaces the same container with a commit that tolerates state loss.
 */
package ru.telvolin.sso.webfromapp.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import ru.telvolin.sso.R
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.internal.AccountRepository
import ru.telvolin.sso.internal.AccountTypeValidator
import ru.telvolin.sso.internal.AuthClientGateway
import ru.telvolin.sso.internal.AuthCodeExchanger
import ru.telvolin.sso.internal.BackPressHost
import ru.telvolin.sso.internal.BackPressedFragment
import ru.telvolin.sso.internal.EventListener
import ru.telvolin.sso.internal.EventSourceAdapter
import ru.telvolin.sso.internal.FinishEvent
import ru.telvolin.sso.internal.GroupDao
import ru.telvolin.sso.internal.Listener
import ru.telvolin.sso.internal.SSOEventMarker
import ru.telvolin.sso.internal.SessionTokenStore
import ru.telvolin.sso.internal.ShowBackPressedEvent
import ru.telvolin.sso.internal.ShowMsisdnEvent
import ru.telvolin.sso.internal.SsoAuthFragment
import ru.telvolin.sso.internal.SsoBaseEvent
import ru.telvolin.sso.internal.SsoComponent
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.SsoViewModel
import ru.telvolin.sso.internal.SsoViewModelFactory
import ru.telvolin.sso.internal.WebViaAppCallbacks
import ru.telvolin.sso.internal.WebViaAppDependencies

internal class SSOWebViaAppActivity : AppCompatActivity(), Listener, BackPressHost, SSOEventMarker {

    private lateinit var viewModel: SsoViewModel
    private var challenge: String? = null
    private lateinit var progress: ProgressBar

    companion object {

        /**
         * Passed as the required fields of every settings object built here.
         */
        val requiredFields = arrayOf("phone")
        private fun createRouter(activity: SSOWebViaAppActivity): WebViaAppDependencies {
            return WebViaAppDependencies(activity)
        }

        /**
         * The single AccountTypeValidator serves both as the repository's token fetcher and as the
         * source given to GroupDao, and the activity's sessionManager becomes the event listener.
         */
        private fun createTokenRepository(activity: SSOWebViaAppActivity): IdentityTokenRepository {

            val accountConfig = activity.accountConfig
            val eventListener = activity.sessionManager

            val sessionTokenFetcher = AccountTypeValidator(
                SsoServiceLocator.accountsRepository,
                accountConfig,
                SsoServiceLocator.profileCache,
            )
            val authApi = SsoServiceLocator.accountApi
            val cache = GroupDao(sessionTokenFetcher)
            val tokenStorage = SsoServiceLocator.idTokenFetcher
            val tokenStore = SessionTokenStore()
            val logger = SsoServiceLocator.logger
            return AccountRepository(sessionTokenFetcher, authApi, cache, tokenStore, tokenStorage, eventListener, logger)
        }

        private fun createSettings(activity: SSOWebViaAppActivity): SSOSettings {
            // The lazy runs this at most once per activity instance, so each instance gets one
            // random nonce.
            val nonce = UUID.randomUUID().toString()
            val resources = activity.applicationContext.resources
            // The uiMode is masked to its night bits. UI_MODE_NIGHT_YES selects DARK, and NO or
            // UNDEFINED fall to LIGHT. The mode is read from the application configuration on
            // first access only.
            val isDark = (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val formTheme = if (isDark) FormTheme.DARK else FormTheme.LIGHT
            return SSOSettings(
                "CLIENT_ID_PLACEHOLDER",
                "https://redirect.example/callback",
                requiredFields,
                nonce,
                formTheme,
            )
        }

        /**
         * Called for each event the view model emits; an SsoBaseEvent of any other type matches no
         * branch and changes nothing.
         */
        private fun renderState(activity: SSOWebViaAppActivity, event: SsoBaseEvent) {
            when (event) {
                is FinishEvent -> {
                    activity.closeActivity()
                }
                is ShowMsisdnEvent -> {
                    // The sign-in form reads its settings, repository and listener from the locator.
                    SsoServiceLocator.settings = activity.settingsLazy.value
                    // Reading the lazies here builds them on first use, and every ShowMsisdnEvent
                    // writes the same instances to the locator again.
                    SsoServiceLocator.identityTokenRepository = activity.tokenRepositoryLazy.value
                    SsoServiceLocator.authFormListener = activity.callbacks
                    val fragment = SsoAuthFragment().apply {
                        arguments = Bundle().apply {
                            // The auth fragment receives a null msisdn under this key.
                            putString("arg_sso_msisdn", null)
                        }
                    }
                    // commitAllowingStateLoss lets the swap happen even after the state has been
                    // saved, but the transaction may then be lost when the activity is restored.
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.ssoСontainer, fragment)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss()
                }
                is ShowBackPressedEvent -> {
                    // The progress bar is hidden only on this path; the auth form path leaves it
                    // as it is.
                    activity.progress.visibility = View.GONE
                    val fragment = BackPressedFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("arg_is_back_pressed", false)
                        }
                    }
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.ssoСontainer, fragment)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Fixed flags handed to AccountTypeValidator when the token repository is built.
     */
    private val accountConfig = SSOAccountConfig(
        false,
        true,
        true,
    )

    /**
     * Built when the activity object is constructed, so the locator values it reads are taken
     * before onCreate runs.
     */
    @JvmField
    val sessionManager = EventListener(
        SessionTokenStore(),
        EventSourceAdapter(SsoServiceLocator.eventBuilder, SsoServiceLocator.credentialsStore),
        SsoServiceLocator.accountApi,
    )

    @JvmField
    val tokenRepositoryLazy = lazy<IdentityTokenRepository> { createTokenRepository(this) }
    private val settingsLazy = lazy<SSOSettings> { createSettings(this) }
    private val routerLazy = lazy<WebViaAppDependencies> { createRouter(this) }
    private val callbacks: WebViaAppCallbacks = WebViaAppCallbacks(this)

    /** The SDK's views inside this screen take their dependencies from it. */
    override val fragment: SsoComponent get() = routerLazy.value

    fun closeActivity() {
        // Used both for rejected links and for FinishEvent, so neither case leaves a task behind.
        finishAndRemoveTask()
    }

    private fun setupViewModel(challenge: String) {
        val authClient = SsoServiceLocator.authClient
        val factory = SsoViewModelFactory(
            AuthCodeExchanger(authClient, SsoServiceLocator.accountApi),
            AuthClientGateway(SsoServiceLocator.authClient),
            challenge,
        )
        // On recreation, ViewModelProvider returns the stored SsoViewModel, so this factory and
        // its challenge take effect only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[SsoViewModel::class.java]

        // The observer follows this activity's lifecycle, and each value is cast to SsoBaseEvent
        // before dispatch.
        viewModel.events.observe(this) { event -> renderState(this, event as SsoBaseEvent) }
    }

    // region Lifecycle
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sdk_sso_activity_seamless)
        progress = findViewById(R.id.progress)

        // Only mts-sso://webviaapp deep links carrying a challenge are handled
        val uri = intent?.data
        if (uri == null || uri.scheme != "mts-sso" || uri.host != "webviaapp") {
            closeActivity()
            return
        }
        val challenge = uri.getQueryParameter("challenge")
        // An empty or whitespace-only challenge counts as missing.
        if (challenge.isNullOrBlank()) {
            closeActivity()
            return
        }
        this.challenge = challenge
        // Set before setupViewModel runs.
        SsoServiceLocator.appContext = applicationContext
        setupViewModel(challenge)

        // Showing progress and calling start happen only on a fresh launch; after recreation the
        // retained view model is not started again.
        if (savedInstanceState == null) {
            progress.visibility = View.VISIBLE
            viewModel.start()
        }
    }

    // endregion
}
