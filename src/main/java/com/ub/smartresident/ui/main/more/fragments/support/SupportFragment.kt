/*
 * Shows a support web page inside this fragment. On view setup it sets the toolbar title, builds a
 * WebView in code, enables JavaScript and plugins, allows algorithmic darkening where the WebView
 * supports it, and loads a fixed page into the llSupport container. The toolbar is controlled
 * through the host's RootNavigationListener, which is held only between attach and detach. No view
 * model, adapter, state or actions are used.
 */
package com.ub.smartresident.ui.main.more.fragments.support

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentSupportBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener

import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class SupportFragment :
    BaseFragment<BaseArgument>(R.layout.fragment_support) {

    /**
     * BIND binds to the view that the base class inflates from fragment_support; it does not
     * inflate a new one.
     */
    private val binding by viewBinding<FragmentSupportBinding>(CreateMethod.BIND)
    private var navigationListener: RootNavigationListener? = null

    override val viewModel: Nothing? = null

    override val adapter: Nothing? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null if the host does not implement
        // RootNavigationListener, and the toolbar update is then skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        navigationListener?.updateToolBar(ToolbarSettings(R.string.more_support, null))
        // A new WebView is created and appended to the container each time initView runs.
        val webView = WebView(requireContext())
        // setAlgorithmicDarkeningAllowed throws on WebView builds that lack the feature, so the
        // call is guarded by this check.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        webView.webViewClient = WebViewClient()
        binding.llSupport.addView(webView)
        webView.loadUrl("https://m.support.example/home")
    }

    override fun handleState(state: UiState) {
    }

    override fun performAction(action: SingleAction) {
    }
}
