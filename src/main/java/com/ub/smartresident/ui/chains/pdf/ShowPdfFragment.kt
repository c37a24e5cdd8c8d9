/*
 * Shows a PDF fetched from the URL in this fragment's input data. In onViewCreated a
 * RemotePDFViewPager is built with the fragment as its DownloadFile.Listener. When the download
 * succeeds, onSuccess builds a PDFPagerAdapter for the file and adds the pager to the pdfView
 * container; when it fails, onFailure shows the error panel. The progress overlay is shown when
 * the view is created and hidden by either callback. The same input data is handed to
 * ShowPdfPresenter, and observeState feeds its state into the same progress and error helpers.
 */
package com.ub.smartresident.ui.chains.pdf

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentPdfBinding
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import java.io.File
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.custom.ProgressLayout
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class ShowPdfFragment() : Hilt_ShowPdfFragment<ShowPdfData>(), DownloadFile.Listener {

    /**
     * Created in onViewCreated with this fragment as listener, so download results come back
     * through onSuccess and onFailure.
     */
    private var remotePDFViewPager: RemotePDFViewPager? = null
    /**
     * Replaced on every successful download and closed in onDestroy.
     */
    private var pdfPagerAdapter: PDFPagerAdapter? = null
    /**
     * Null when the host activity does not implement RootNavigationListener; every use is
     * null-safe, so toolbar calls are then skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    private val binding by viewBinding(FragmentPdfBinding::class.java, CreateMethod.BIND)

    @Inject
    lateinit var presenter: ShowPdfPresenter

    companion object {
        /**
         * Callers must use this factory: onViewCreated and onStart dereference inputData with !!,
         * which throws if it was never set.
         */
        fun newInstance(showPdfData: ShowPdfData): ShowPdfFragment {
            val fragment = ShowPdfFragment()
            (fragment as XBaseInputDataFragment<ShowPdfData>).setInputData(showPdfData)
            return fragment
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_pdf

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing for hosts that are not
        // RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so no later callback reaches an activity this fragment has
        // left.
        navigationListener = null
        super.onDetach()
    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        // A repeated success closes the earlier adapter before dropping the reference to it.
        pdfPagerAdapter?.close()
        pdfPagerAdapter =
            PDFPagerAdapter(context, FileUtil.extractFileNameFromURL(url))
        remotePDFViewPager?.adapter = pdfPagerAdapter
        updateLayout()
        showProgress(false)
    }

    override fun onFailure(e: Exception) {
        // Progress is hidden first because showProgress also hides errorPdf; calling errorLoading
        // afterwards keeps the error panel visible.
        showProgress(false)
        // Same messages as the presenter's download: a missing host gets the connection message.
        errorLoading(
            if (e is UnknownHostException) "Проверьте соединение с сетью Интернет" else "Произошла ошибка"
        )
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    private fun updateLayout() {
        // Does nothing if the view has already been destroyed.
        view?.findViewById<LinearLayout>(R.id.pdfView)?.addView(remotePDFViewPager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host toolbar stays hidden even after another screen showed
        // it.
        navigationListener?.showToolBar(false)

    }

    override fun showProgress(show: Boolean) {
        view?.findViewById<ProgressLayout>(R.id.component_progress_control)?.show(show)
        // Any progress change also hides the error panel.
        view?.findViewById<View>(R.id.errorPdf)?.show(false)
    }

    fun pdfLoaded(pdfFile: File) {
    }

    fun errorLoading(errorText: String) {
        view?.findViewById<TextView>(R.id.textViewErrorText)?.text = errorText
        view?.findViewById<View>(R.id.errorPdf)?.show(true)
    }


    /**
     * Collects only while the lifecycle is at least STARTED, and resubscribes each time the
     * fragment starts again.
     */
    private fun observeState() {
            lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted ShowPdfView is applied as a whole: error text, progress, then file.
                presenter.state.collect { view ->
                    view.errorText?.let {
                        errorLoading(it)
                    }
                    showProgress(view.showProgress)
                    view.pdfFile?.let { pdfLoaded(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager takes the download URL from the input data.
        remotePDFViewPager = RemotePDFViewPager(requireContext(), inputData!!.url, this)
        binding.toolbarTermOfUse.title = inputData!!.title
        binding.toolbarTermOfUse.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The overlay stays until onSuccess or onFailure hides it.
        showProgress(true)
        // Must be set before the presenter's downloadPdf runs, because that property is lateinit.
        presenter.showPdfData = inputData!!
    }

    override fun onStart() {
        super.onStart()
        inputData!!.url
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfPagerAdapter?.close()
        // Empties the container that updateLayout filled; if the view is already gone, nothing is
        // removed.
        view?.findViewById<LinearLayout>(R.id.pdfView)?.removeAllViews()
    }
}
