/*
 * Displays a downloaded PDF in a web-based view and takes a ShowPdfData as its input. After attach
 * injects the presenter, onViewCreated binds the views and configures the PdfView. It then starts
 * collecting presenter state and hands the input to the presenter, which begins the download. Each
 * state emission toggles progress, passes a loaded file to the PdfView, shows any error text and
 * sets the toolbar title. A retry button asks the presenter to download the same URL again, and
 * view references are dropped in onDestroyView.
 */
package com.ub.smartresidentworker.ui.chains.pdf

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toolbar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.ui.start.StartNavigationListener
import com.ub.smartresidentworker.utils.kotlin.show
import com.ub.smartresidentworker.views.PdfView

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.ui.custom.ProgressLayout
import ru.telvolin.vdome.resident.worker.R

class ShowPdfFragment : XBaseInputDataFragment<ShowPdfData>() {

    @Inject
    lateinit var presenter: ShowPdfPresenter

    private var navigationListener: StartNavigationListener? = null

    private var toolbar: Toolbar? = null
    private var pdfView: PdfView? = null
    private var progressLayout : ProgressLayout? = null
    private var errorLayout: ConstraintLayout? = null
    private var errorTextView: TextView? = null

    companion object {
        /**
         * The data is stored through setInputData, so the getInputData calls in onViewCreated can
         * read it back.
         */
        fun newInstance(showPdfData: ShowPdfData) : ShowPdfFragment {
            return ShowPdfFragment().apply {
                setInputData(showPdfData)
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_pdf

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to finish here, before onViewCreated touches presenter, or the lateinit
        // access throws.
        BaseApplication.getFullComponent()
            .presenterComponent()
            .inject(this)
        // This stays null when the host context does not implement StartNavigationListener.
        navigationListener = context as? StartNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun observeState() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection runs only while the view lifecycle is at least STARTED. It restarts
                // on each start and is cancelled with the view, so emissions never reach views
                // that have been nulled out.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    presenter.state.collect {
                        with(it) {
                            showProgress(isLoading)
                            // pdfFile survives later state copies, so every emission after a
                            // successful download reloads the file in the view.
                            pdfFile?.let { file -> pdfLoaded(file) }
                            // showProgress above always hides the error layout, so the error is
                            // shown afterwards within the same emission.
                            errorText?.let { text -> errorLoading(text) }
                            toolbar?.title = title
                        }
                    }
                }
            }
        }
    }

    override fun showProgress(show: Boolean) {
        progressLayout?.let { pr ->
            pr.show(show)
        }
        // Any state update therefore hides a previous error until errorLoading shows it again.
        errorLayout?.show(false)
    }

    fun errorLoading(errorText: String) {
        errorTextView?.text = errorText
        errorLayout?.show(true)
    }

    fun pdfLoaded(pdfFile: File) {
        pdfView?.loadPdfFromFile(pdfFile.path)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbarTermOfUse)
        pdfView = view.findViewById(R.id.pdfView)
        progressLayout = view.findViewById(R.id.component_progress_control)
        errorLayout = view.findViewById(R.id.errorPdf)
        errorTextView = view.findViewById(R.id.textViewErrorText)

        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // These settings let the viewer run scripts with DOM storage and allow file URLs to read
        // other file URLs but not other origins. Zoom works by gesture, without on-screen buttons.
        pdfView?.settings?.apply {
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        // Returning true after loading the URL here keeps every navigation inside this view
        // instead of handing it to another app.
        pdfView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        view.findViewById<View>(R.id.buttonRetryPdf)?.setOnClickListener {
            // Retry reuses the input URL; downloadPdf clears the error and sets loading before
            // downloading.
            getInputData()?.let { data -> presenter.downloadPdf(data.url) }
        }

        observeState()
        // This runs on each onViewCreated, so recreating the view sets the title and downloads
        // again.
        getInputData()?.let { presenter.initView(it) }
    }

    /**
     * References are cleared so the fragment holds no destroyed views; the null-safe calls
     * elsewhere then do nothing.
     */
    override fun onDestroyView() {
        toolbar = null
        pdfView = null
        progressLayout = null
        errorLayout = null
        errorTextView = null
        super.onDestroyView()
    }
}
