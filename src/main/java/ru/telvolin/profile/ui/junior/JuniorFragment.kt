/*
 * Shows an authenticated web page through the inherited web view fragment, with its toolbar hidden
 * and close ignored, and asks the page to use the app's current dark or light theme.
 */
package ru.telvolin.profile.ui.junior

import android.net.Uri
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.utils.ThemeUtils

class JuniorFragment : WebViewWithAuthFragment() {

    companion object {
        private const val juniorUrl = "https://portal.example/api/v2/redirect/websso/authorize"
        private const val themeParam = "theme"
        private const val darkThemeValue = "dark"
        private const val lightThemeValue = "light"
    }

    private var isDarkTheme = false

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)
        isDarkTheme = ThemeUtils.isDarkTheme(binding.root)
    }

    /**
     * This reads isDarkTheme, which configure sets. If getUrl runs before configure, the flag is
     * still false and the query carries theme=light.
     */
    override fun getUrl(): String = Uri.parse(juniorUrl)
        .buildUpon()
        .appendQueryParameter(themeParam, if (isDarkTheme) darkThemeValue else lightThemeValue)
        .build()
        .toString()

    override fun isShowToolbar(): Boolean = false

    override fun onClose() {
        // do nothing
    }

}
