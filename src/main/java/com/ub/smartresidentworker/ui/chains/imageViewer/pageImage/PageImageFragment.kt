/*
 * Shows one zoomable image page. Injection happens in onAttach. onViewCreated finds the image
 * view, starts collecting presenter state and then hands the input data to the presenter to load.
 * Each non-null bitmap in the state is set on the image view. The view reference is cleared in
 * onDestroyView so no destroyed view is kept.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.ui.main.root.RootNavigationListener

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.resident.worker.R

class PageImageFragment: XBaseInputDataFragment<PageImageData>() {

    override fun getLayoutResource(): Int = R.layout.preview_image_item2

    @Inject
    lateinit var presenter: PageImagePresenter
    private var navigationListener: RootNavigationListener? = null
    private var imageView: SubsamplingScaleImageView? = null

    companion object {
        fun newInstance(pageImageData: PageImageData):  PageImageFragment {
            return  PageImageFragment().apply {
                setInputData(pageImageData)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated uses presenter, since presenter is lateinit.
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        // Null when the host does not implement the listener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    state.image?.let { image ->
                        showImage(image)
                    }
                }
            }
        }
    }

    internal fun showImage(image: Bitmap) {
        // Does nothing if the view has already been destroyed.
        imageView?.setImage(ImageSource.bitmap(image))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById(R.id.preview_image_item)
        observeState()

        val inputData = getInputData()
        // Without input data no load is requested and the page stays blank.
        inputData?.let {
            presenter.initView(it)
        }
    }

    override fun onDestroyView() {
        imageView = null
        super.onDestroyView()
    }
}
