/*
 * Shows a web page inside a WebView, driven by the presenter's state and events. onViewCreated
 * hands the input data to the presenter, starts collecting state and events, then calls initView,
 * which publishes the URL that triggers setupWebView. The WebView client reports page start and
 * finish to the presenter, which toggles the progress indicator through state. Non-network links
 * go to the presenter and come back as StartAction events.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillGosuslugiBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BillGosuslugiFragment : BillGosuslugiView, Hilt_BillGosuslugiFragment<BillGosuslugiData>() {

    @Inject
    lateinit var presenter: BillGosuslugiPresenter

    private val binding: FragmentBillGosuslugiBinding by viewBinding(CreateMethod.BIND)

    override fun getLayoutResource(): Int = R.layout.fragment_bill_gosuslugi


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initView, which reads this lateinit property; the !! throws if the
        // fragment was built without input data, such as outside newInstance.
        presenter.billGosuslugiData = getInputData()!!

        observeState()
        observeEvents()
        presenter.initView()

        // Pads the WebView bottom by the keyboard height so that fields near the bottom stay
        // visible; the insets are returned unchanged so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.gosuslugiWebview) { webview, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            webview.setPadding(0, 0, 0, imeHeight)
            insets
        }

    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so the latest state is
            // delivered again after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect {
                    // The WebView url is null only before its first load, so later emissions, such
                    // as loading flag changes or redelivery on restart, do not reload the page.
                    if (it.url.isNotEmpty() && binding.gosuslugiWebview.url == null) {
                        setupWebView(it.url)
                    }
                    binding.componentProgressControl.show(it.isLoading)
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect {
                    when (it) {
                        is BillGosuslugiView.StartAction -> startAction(it.uri)
                    }
                }
            }
        }
    }

    fun setupWebView(url: String) {
        binding.gosuslugiWebview.webViewClient = object : WebViewClient() {
            // Network URLs stay in the WebView, any other scheme is passed to the presenter
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.let { requestUrl ->
                    if (URLUtil.isNetworkUrl(requestUrl)) {
                        view?.loadUrl(request.url.toString())
                    } else {
                        presenter.actionClicked(requestUrl)
                    }
                }
                // Returning true stops the WebView from handling the request itself, because
                // network URLs are loaded explicitly above; a null request is ignored.
                return true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                presenter.pageFinished()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                presenter.pageStarted()
            }

        }

        binding.gosuslugiWebview.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }

        binding.gosuslugiWebview.loadUrl(url)

    }

    companion object {
        fun newInstance(billGosuslugiData: BillGosuslugiData) : BillGosuslugiFragment {
            val fragment = BillGosuslugiFragment()
            (fragment as XBaseInputDataFragment<BillGosuslugiData>).setInputData(billGosuslugiData)
            return fragment
        }
    }

}
