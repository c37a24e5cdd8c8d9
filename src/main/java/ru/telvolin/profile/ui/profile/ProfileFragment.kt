/*
 * Base WebView screen that loads the "arg_url" argument, or the account URL when that argument is
 * absent, and titles its toolbar from "arg_toolbar_title" or a string resource. configure wires
 * the toolbar and reads the theme, and preparedUrl then adds the dark theme to the URL.
 * createWebViewClient builds a ProfileWebViewClient whose URL handling runs through a linked chain
 * of handlers, with errors sent to handleError. newInstance stores the two arguments on a new
 * instance of a concrete subclass.
 */
package ru.telvolin.profile.ui.profile

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import ru.telvolin.profile.R
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.ProfileWebViewClient
import ru.telvolin.profile.ui.common.WebViewMetricsReporter
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.ui.common.urlhandlers.AccessTokenExpiredHandler
import ru.telvolin.profile.ui.common.urlhandlers.DeepLinkHandler
import ru.telvolin.profile.ui.common.urlhandlers.ExternalLinkHandler
import ru.telvolin.profile.ui.common.urlhandlers.ExternalUrlHandlerAdapter
import ru.telvolin.profile.ui.common.urlhandlers.InternalLinkHandler
import ru.telvolin.profile.ui.common.urlhandlers.ChainedUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.WebLink
import ru.telvolin.profile.utils.ThemeUriUtils.withTheme

/**
 * Экран кабинета в WebView.
 */
public abstract class ProfileFragment : WebViewWithAuthFragment() {

    /** Whether theme is dark. */
    private var isDarkTheme: Boolean = false

    override fun getToolbarTitle(): String {
        return arguments?.getString("arg_toolbar_title")
            ?: getString(R.string.mts_profile_fragment_menu_title)
    }

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)
        // Visibility follows isShowToolbar, so a subclass that returns false hides the toolbar
        // while its listeners are still set.
        with(binding.toolbar) {
            isVisible = isShowToolbar()
            title = getToolbarTitle()
            setOnBackIconClickListener {
                // Back first steps through WebView history. onClose runs only when there is no
                // history or no WebView is held, because a null value fails the == true check.
                if (viewModel.webViewHolder.value?.canGoBack() == true) {
                    viewModel.webViewHolder.value?.goBack()
                } else {
                    onClose()
                }
            }
            setOnCloseClickListener { onClose() }
        }
        // The theme attribute holds 1 for the dark theme.
        val typedValue = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.mtsProfileWebViewTheme, typedValue, true)
        // Must run before preparedUrl is read, since the theme choice there reads this flag.
        isDarkTheme = typedValue.data == 1
    }

    override fun getUrl(): String {
        return arguments?.getString("arg_url", null) ?: ProfileUrls.getAccountUrl()
    }

    /**
     * Only the dark case passes a theme value; the light case passes null to withTheme.
     */
    internal override val preparedUrl: String
        get() {
        val theme = if (isDarkTheme) THEME_DARK else null
        return Uri.parse(getUrl()).withTheme(theme).toString()
    }

    /**
     * Every call builds a fresh handler chain and a new ProfileErrorDelegate tied to this
     * fragment.
     */
    override fun createWebViewClient(): WebViewClient {
        return ProfileWebViewClient(
            webViewPlugin = createWebViewPlugin(),
            errorListener = ProfileErrorDelegate(this),
            webViewUrlHandler = createUrlHandler()
        )
    }

    /** Create url handler: a chain of handlers, returned by its first element. */
    private fun createUrlHandler(): ChainedUrlHandler {
        // When the URL has no host, such as the bare string "abc", PROFILE_BASE_URL is used
        // instead; this host later counts as internal for the last handler.
        val baseHost = Uri.parse(getUrl()).host ?: PROFILE_BASE_URL
        // Head of the chain and the value returned. Each assignment to next below fixes the order:
        // external adapter, then deep link, then token expiry, then internal link, then external
        // link.
        val externalUrlHandler = ExternalUrlHandlerAdapter(createExternalUrlHandler())
        val deepLinkHandler = DeepLinkHandler()
        externalUrlHandler.next = deepLinkHandler
        val accessTokenExpiredHandler = AccessTokenExpiredHandler(
            metricHelper = WebViewMetricsReporter(
                emitter = ProfileServiceLocator.metricaReporter
            ),
            callback = ProfileErrorHandler(this)
        )
        deepLinkHandler.next = accessTokenExpiredHandler
        // Creating this handler throws IllegalStateException with the given message if no access
        // token source has been set on ProfileServiceLocator, so the client cannot be built before
        // that setup.
        val internalLinkHandler = InternalLinkHandler(
            include = setOf(WebLink()),
            activity = requireContext(),
            accessTokenSource = checkNotNull(ProfileServiceLocator.accessTokenSource) {
                "You must set access token source before"
            },
            executor = ProfileServiceLocator.executor,
            validateTokenApi = ProfileServiceLocator.sessionApi.value
        )
        accessTokenExpiredHandler.next = internalLinkHandler
        // Last link in the chain. If getUrl has host "h.example", the internal hosts are the list
        // below plus "h.example".
        internalLinkHandler.next =
            ExternalLinkHandler(
                internalHosts = INTERNAL_URL_WHITE_LIST + setOf(baseHost),
                activity = requireContext()
            )
        return externalUrlHandler
    }

    /**
     * These URLs are taken once from ProfileUrls when the companion object is initialised.
     */
    public companion object {

        /** Security URL. */
        public val URL_SECURITY: String = ProfileUrls.getSafetyUrl()

        /** Personalinfo URL. */
        public val URL_PERSONAL_INFO: String = ProfileUrls.getPersonalUrl()

        /** Bank cards URL. */
        public val URL_BANK_CARDS: String = ProfileUrls.getPaymentsUrl()

        /** Single account URL. */
        public val URL_SINGLE_ACCOUNT: String = ProfileUrls.getLinksUrl()

        /** Changing alias URL. */
        public val URL_CHANGE_ALIAS: String = ProfileUrls.getAddAliasUrl()

        /** Choose avatar URL. */
        public val URL_CHOOSE_AVATAR: String = ProfileUrls.getChangeAvatarChooseUrl()

        /** Upload avatar URL. */
        public val URL_UPLOAD_AVATAR: String = ProfileUrls.getChangeAvatarUploadUrl()

        /** Personal lk URL. */
        public val URL_PERSONAL_LK: String = ProfileUrls.getAccountUrl()

        /** Account confirmation URL. */
        public val URL_ACCOUNT_CONFIRMATION: String = ProfileUrls.getConfirmationUrl()

        private const val PROFILE_BASE_URL = "id.company.example"

        private const val QUERY_PARAM_THEME = "theme"

        private const val THEME_DARK = "dark"

        /**
         * Hosts passed, together with the page's own host, as internal hosts to
         * ExternalLinkHandler.
         */
        private val INTERNAL_URL_WHITE_LIST: Set<String> = setOf(
            "company.example",
            "gosuslugi",
            "mgts",
            "tinkoff.ru",
            "alfabank.ru",
            "sber.ru",
            "mos.ru",
            "sberbank.ru",
            "tbank.ru",
        )

        /**
         * Creates instance of the fragment with given url and toolbar title.
         */
        public fun <T : ProfileFragment> newInstance(
            clazz: Class<T>,
            url: String,
            toolbarTitle: String
        ): T {
            // The keys match the ones read by getUrl and getToolbarTitle.
            val args = Bundle().apply {
                putString("arg_url", url)
                putString("arg_toolbar_title", toolbarTitle)
            }

            // Reflective creation needs a concrete T with an accessible no-argument constructor;
            // otherwise it throws instead of returning a fragment.
            return clazz.newInstance().apply {
                arguments = args
            }
        }
    }
}
