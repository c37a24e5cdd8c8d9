/*
 * Shows a web page whose title and URL arrive as WebPageData. The title goes to the host toolbar
 * on each resume. showWebPage sets up a WebViewClient that toggles the progress spinner on page
 * start and finish and switches to a no-internet placeholder when the main page fails. Back
 * presses step through the WebView history before leaving, and leaving clears that history.
 */
package com.ub.smartresident.ui.chains.webPage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentWebPageBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import javax.inject.Inject
import ru.telvolin.vdome.core.backend.models.error.SslErrorModel
import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class WebPageFragment : XBaseInputDataFragment<WebPageData>(), WebPageView, XBackListener {

    companion object {
        fun newInstance(webPageData: WebPageData): WebPageFragment {
            return WebPageFragment().also { it.inputData = webPageData }
        }
    }

    @Inject
    lateinit var presenter: WebPagePresenter

    private val binding by viewBinding(FragmentWebPageBinding::class.java, CreateMethod.BIND)
    private var navigationListener: RootNavigationListener? = null
    private var closeButtonView: View? = null

    override fun getLayoutResource(): Int = R.layout.fragment_web_page

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = (context as? RootNavigationListener)
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the WebView bottom by the keyboard height so content near the bottom stays
        // reachable, and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webpageWebview) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(0, 0, 0, insets.bottom)
            return@setOnApplyWindowInsetsListener windowInsets
        }
    }

    override fun onResume() {
        super.onResume()
        // Requires input data from newInstance; the !! throws if the fragment was created without
        // it.
        navigationListener?.updateToolBar(
            ToolbarSettings(
                titleText = inputData!!.title,
                viewMenuAction = closeButtonView
            )
        )
    }

    override fun onBackPressed(): Boolean {
        // Back first walks the WebView history; returning false lets the caller handle back as
        // usual.
        return if (binding.webpageWebview.canGoBack()) {
            binding.webpageWebview.goBack()
            true
        } else false
    }

    override fun showProgress(show: Boolean) {
        // Posting defers the change to the view's message queue, and bringToFront keeps the
        // spinner drawn above the WebView.
        binding.componentProgressControl?.post {
            binding.componentProgressControl?.also {
                it.bringToFront()
                it.show(show)
            }
        }
    }

    override fun showWebPage(url: String) {

        // Each load starts from the page view, hiding any placeholder left by an earlier failure.
        binding.includeLl.includeWebpageSplashNoInternet.show(false)
        binding.webpageWebview.show(true)

        binding.webpageWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                showProgress(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showProgress(true)
            }

            // Only a failed main page swaps in the no-internet placeholder; failed images or
            // scripts are ignored.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) showErrorPlaceholder()
            }

            // Returning false lets the WebView load every link itself instead of handing it
            // elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }

            // The handler is neither proceeded nor cancelled here
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            }
        }

        with(binding.webpageWebview.settings) {
            // Scripts, windows opened by scripts and DOM storage are enabled for the pages shown
            // here.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }

        binding.webpageWebview.loadUrl(url)
    }

    override fun showSslErrorDialog(sslErrorModel: SslErrorModel) {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(R.string.an_error_occurred)
                .setMessage(R.string.ssl_error_message)
                .setPositiveButton(R.string.continue_text) { dialog, _ ->
                    sslErrorModel.handler?.proceed()
                    dialog.cancel()
                }
                .setNegativeButton(R.string.back) { dialog, _ ->
                    dialog.cancel()
                    // The dialog closes first, then leaving goes through goToBack, which also
                    // clears the page history.
                    goToBack()
                }
                .show()
        }
    }

    override fun goToBack() {
        binding.webpageWebview.clearHistory()
        super.goToBack()
    }

    private fun showErrorPlaceholder() {
        // Shows the placeholder with a button that opens the system settings screen.
        if (binding.includeLl.includeWebpageSplashNoInternet != null) {
            binding.includeLl.includeWebpageSplashNoInternet.show(true)
            binding.webpageWebview.show(false)

            binding.includeLl.webpageSplashNoInternetButtonGotoSettings.setOnClickListener {
                startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
            }
        }
    }
}
