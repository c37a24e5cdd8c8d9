/*
 * Shows a full-screen web page in a WebView and passes messages from that page to the view model.
 * The view model drives the screen through side effects: LoadUrl records the page origin and loads
 * the URL, EvaluateJs runs a script, and Close or ShowError pops the fragment. A bridge message
 * reaches the view model only while the current page's origin matches the origin of the last
 * requested URL. The screen hides the toolbar, draws edge-to-edge and ignores system back.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentSubscriptionCenterBinding
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import org.orbitmvi.orbit.viewmodel.observe

@AndroidEntryPoint
class SubscriptionCenterFragment :
    Hilt_SubscriptionCenterFragment(R.layout.fragment_subscription_center) {

    /**
     * Set only when the host activity implements RootNavigationListener; otherwise it stays null
     * and the toolbar call is skipped.
     */
    private var navigationListener: RootNavigationListener? = null
    @Volatile
    private var bridgeOrigin: String? = null
    /**
     * Set on every navigation, including links and redirects, because shouldOverrideUrlLoading
     * keeps all of them inside the WebView.
     */
    @Volatile
    private var currentPageUrl: String? = null
    private val viewModel: SubscriptionCenterViewModel by viewModels()
    private val binding: FragmentSubscriptionCenterBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Block system back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Intentionally empty: system back is ignored on this screen
            }
        })

        // Hide app toolbar
        navigationListener?.showToolBar(false)

        applyEdgeToEdge()

        setupWebView()
        observeState()
    }

    /**
     * Changes the host activity's window and its shared coordinator layout, which outlive this
     * fragment.
     */
    private fun applyEdgeToEdge() {
        val window = activity?.window ?: return
        // Allow the content to draw behind the status bar/navigation bar
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Remove padding from the coordinator layout so WebView goes edge-to-edge
        val coordinator = activity?.findViewById<View>(R.id.root_container_coordinator_layout)
        coordinator?.apply {
            fitsSystemWindows = false
            setPadding(0, 0, 0, 0)
        }
    }

    private fun setupWebView() {
        val webView = binding.subscriptionWebview
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.isHorizontalScrollBarEnabled = true
        webView.overScrollMode = View.OVER_SCROLL_ALWAYS
        // Registered in onViewCreated before observeState, so the bridge is in place before any
        // LoadUrl effect loads a page.
        webView.addJavascriptInterface(bridge, SubscriptionCenterContract.BRIDGE_NAME)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            // Tells the view model each time a page finishes; the progress bar follows
            // state.isLoading in observeState.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onPageFinished()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false // load all URLs in WebView
            }
        }
        webView.webChromeClient = WebChromeClient()
    }

    private val bridge = object {
        @JavascriptInterface
        fun postMessage(message: String) {
            val expected = bridgeOrigin ?: return
            if (originOf(currentPageUrl) != expected) return
            viewModel.onBridgeMessage(message)
        }
    }

    private fun originOf(url: String?): String? {
        val uri = url?.let(Uri::parse) ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        val authority = uri.authority?.lowercase() ?: return null
        return "$scheme://$authority"
    }

    private fun observeState() {
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = { state ->
                binding.subscriptionProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            },
            sideEffect = { effect ->
                when (effect) {
                    is SubscriptionCenterSideEffect.LoadUrl -> {
                        // The origin is stored before loading, so the bridge check already applies
                        // to the first page.
                        bridgeOrigin = originOf(effect.url)
                        binding.subscriptionWebview.loadUrl(effect.url)
                    }
                    is SubscriptionCenterSideEffect.EvaluateJs -> {
                        binding.subscriptionWebview.evaluateJavascript(effect.script, null)
                    }
                    is SubscriptionCenterSideEffect.Close -> {
                        closeScreen()
                    }
                    is SubscriptionCenterSideEffect.ShowError -> {
                        closeScreen()
                    }
                }
            }
        )
    }

    private fun closeScreen() {
        // Effects can arrive after the fragment is removed, and then neither the binding nor
        // parentFragmentManager should be touched.
        if (!isAdded) return
        binding.subscriptionWebview.stopLoading()
        parentFragmentManager.popBackStackImmediate()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding still refers to this view's WebView.
        binding.subscriptionWebview.removeJavascriptInterface(SubscriptionCenterContract.BRIDGE_NAME)
        binding.subscriptionWebview.destroy()
        super.onDestroyView()
    }
}
