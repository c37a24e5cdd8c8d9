/*
 * Shows a swipeable pager of images that opens at a chosen index, with its data passed in as
 * fragment input. onViewCreated finds the pager, starts collecting presenter state, then passes
 * the input to the presenter. Each state it receives replaces the pager adapter and may scroll to
 * the chosen page. The presenter is injected on attach, and the toolbar is set up through the host
 * only if the host implements RootNavigationListener.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager

import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.models.ToolbarSettings
import com.ub.smartresidentworker.ui.chains.imageViewer.adapter.PreviewImageAdapter
import com.ub.smartresidentworker.ui.main.root.RootNavigationListener

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.resident.worker.R

class ImageViewerFragment : XBaseInputDataFragment<ImageViewerData>() {

    @Inject
    lateinit var presenter: ImageViewerPresenter
    private var navigationListener: RootNavigationListener? = null

    private var viewPager: ViewPager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        // This is null when the host is not a RootNavigationListener, and then onResume skips the
        // toolbar setup.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.apply {
            updateToolBar(
                ToolbarSettings(showBackButton = true, titleResId = R.string.image_viewer)
            )
            showToolBar(true)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect {
                    loadImageList(it.chosenIndex, it.imageList)
                }
            }
        }
    }

    fun loadImageList(chosenIndex: Int, urlList: List<String>) {
        viewPager?.apply {
            adapter = PreviewImageAdapter(urlList, childFragmentManager)
            // Index 0 is the pager's default page, so no scroll is needed there. Any other index,
            // such as 3, is set after a 100 ms post on the pager.
            if (chosenIndex != 0) {
                postDelayed({
                    setCurrentItem(chosenIndex)
                }, 100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.image_viewer_view_pager)
        observeState()
        // If inputData is null, the method returns here and the presenter keeps its empty initial
        // state.
        presenter.initView(inputData ?: return)
    }

    override fun onDestroyView() {
        // The reference is cleared so the destroyed view is not held while the fragment instance
        // lives on.
        viewPager = null
        super.onDestroyView()
    }

    override fun getLayoutResource() = R.layout.fragment_image_viewer

    companion object {
        fun newInstance(imageViewerData: ImageViewerData): ImageViewerFragment {
            return ImageViewerFragment().apply {
                setInputData(imageViewerData)
            }
        }
    }
}
