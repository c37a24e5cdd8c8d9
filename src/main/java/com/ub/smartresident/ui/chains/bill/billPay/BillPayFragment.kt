/*
 * Shows a payment page in a WebView and turns its redirects into app outcomes. The fragment gets
 * its BillPayData from getInstance and passes it to the injected presenter in onViewCreated. After
 * that it only renders: it collects presenter.state to toggle the WebView, the progress indicator
 * and back navigation, and it collects presenter.events to show toasts or open a link. When a
 * state brings new PayLinks, loadPage sets up the WebView and opens redirectUrl. The WebViewClient
 * then reports each navigation and each page start or finish back to the presenter, which checks
 * URLs against successUrl and failUrl.
 */
package com.ub.smartresident.ui.chains.bill.billPay

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.PayLinks
import com.ub.smartresident.databinding.FragmentBillPayBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ToastMessageType
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BillPayFragment :
    Hilt_BillPayFragment<BillPayData>(),
    BillPayView {

    /**
     * CreateMethod.BIND binds to the fragment's existing view instead of inflating one, so the
     * binding can only be used while that view exists.
     */
    private val binding by viewBinding(FragmentBillPayBinding::class.java, CreateMethod.BIND)
    /**
     * Set only when the host context implements RootNavigationListener; otherwise it stays null
     * and the toolbar updates are skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    /**
     * Holds the last links passed to loadPage and is updated together with the collector's local
     * loadedLinks.
     */
    var payLinks: PayLinks? = null

    @Inject
    lateinit var presenter: BillPayPresenter

    companion object {
        /**
         * Input data is attached at creation; onViewCreated reads it back with !!, so an instance
         * without input data fails there.
         */
        fun getInstance(billPayData: BillPayData): BillPayFragment =
            BillPayFragment().apply { (this as XBaseInputDataFragment<BillPayData>).setInputData(billPayData) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before detaching so the fragment keeps no reference to the host after it leaves.
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title and visibility are set again each time the
        // screen returns to the front.
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(R.string.bill_pay))
            it.showToolBar(true)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle, so it survives each stop and restart of
            // collection. A re-emitted state with the same links therefore does not reload the
            // page; the value resets only when the view is recreated.
            var loadedLinks: PayLinks? = null
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // started again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    binding.billPayWebView.show(state.webViewVisible)
                    showProgress(state.isLoading)

                    // A state carrying new non-null links reconfigures the WebView and loads
                    // redirectUrl.
                    if (state.payLinks != null && state.payLinks != loadedLinks) {
                        loadedLinks = state.payLinks
                        payLinks = state.payLinks
                        state.payLinks?.let {
                            loadPage(it)
                        }

                    }

                    if (state.shouldNavigateBack) {
                        // popBackStack is asynchronous and only queues the removal of this screen.
                        parentFragmentManager.popBackStack()
                    }

                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        BillPayView.PaySuccess -> {
                            showMessage(getString(R.string.pay_success))
                        }

                        BillPayView.PayFailure -> {
                            showMessage(
                                getString(R.string.pay_failure),
                                ToastMessageType.FAILURE,
                            )
                        }

                        is BillPayView.OpenPdfFile -> openWebLink(event.url)
                    }


                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before initView. The collectors launched just before it start receiving
        // only once the view reaches STARTED.
        presenter.billPayData = getInputData()!!
        observeState()
        observeEvents()
        presenter.initView()
    }

    fun loadPage(payLinks: PayLinks) {
        val webSettings = binding.billPayWebView.settings
        // JavaScript, automatic popup windows and DOM storage are all enabled before any URL is
        // loaded.
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        binding.billPayWebView.webViewClient = getWebViewClient(payLinks)
        binding.billPayWebView.webChromeClient = WebChromeClient()
        // Hides the WebView right before loading, so a half-loaded page is not shown; a later
        // state with webViewVisible shows it again.
        binding.billPayWebView.show(false)
        binding.billPayWebView.loadUrl(payLinks.redirectUrl)
    }

    // The presenter decides whether a URL (e.g. success or fail redirect) is handled by the app
    private fun getWebViewClient(payLinks: PayLinks) = object : WebViewClient() {
        // Overload that receives the URL as a String. Returning true cancels the WebView's own
        // navigation because the presenter has taken the URL; otherwise the default handling loads
        // it.
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = if (
            !presenter.urlLoading(url, payLinks.successUrl, payLinks.failUrl)
        ) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            true
        }

        // Applies the same rule for the request-based overload, converting the URL to a string so
        // both paths compare it the same way against successUrl and failUrl.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean =
            if (!presenter.urlLoading(request.url.toString(), payLinks.successUrl, payLinks.failUrl)
            ) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                true
            }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Page start and finish are only forwarded; the fragment reacts to them only through
            // the state the presenter then emits.
            presenter.pageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            presenter.pageFinished()
        }
    }

    /**
     * Layout for this screen; it has to match FragmentBillPayBinding, since the binding binds to
     * the view rather than inflating it.
     */
    override fun getLayoutResource() = R.layout.fragment_bill_pay

}
