/*
 * Shows a WebView page with the toolbar hidden and a theme query parameter added to its URL.
 * configure reads the WebView theme attribute into isDarkTheme, and getUrl later turns that flag
 * into the theme parameter. Because the flag starts false, a getUrl call made before configure
 * always asks for the light theme. Closing is disabled by an empty onClose.
 */
package ru.telvolin.profile.ui.premium

import android.net.Uri
import android.util.TypedValue
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment

/**
 * [WebViewWithAuthFragment] showing the premium page without a toolbar.
 */
internal class PremiumFragment : WebViewWithAuthFragment() {

    /**
     * Written only by configure and read by getUrl, so its value depends on configure having run
     * first.
     */
    private var isDarkTheme: Boolean = false

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)
        // The theme attribute holds 1 for the dark theme.
        val typedValue = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.mtsProfileWebViewTheme, typedValue, true)
        // If the attribute resolves to anything other than 1, or is not set so data stays 0, the
        // light theme is used.
        isDarkTheme = typedValue.data == 1
    }

    /**
     * Left empty, so close requests routed through onClose do nothing on this screen.
     */
    override fun onClose() {
        //nop
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun getUrl(): String {
        // A missing arguments bundle or a missing "arg_url" key both fall back to URL_PREMIUM.
        val baseUrl = arguments?.getString("arg_url") ?: URL_PREMIUM
        // buildUpon keeps any existing query and appends to it, so "a/b?x=1" becomes
        // "a/b?x=1&theme=dark" when the theme is dark.
        return Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter(
                QUERY_PARAM_THEME,
                if (isDarkTheme) THEME_DARK else THEME_LIGHT
            )
            .build()
            .toString()
    }

    companion object {

        private const val QUERY_PARAM_THEME = "theme"

        private const val THEME_DARK = "dark"

        private const val THEME_LIGHT = "light"

        private const val URL_PREMIUM = "https://premium.company.example"
    }
}
