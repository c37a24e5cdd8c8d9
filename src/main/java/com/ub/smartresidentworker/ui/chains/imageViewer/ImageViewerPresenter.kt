/*
 * Holds image viewer state, starting from empty defaults. initView copies the chosen index and
 * image list from the input data into that state.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer

import ru.telvolin.vdome.core.ui.base.XBasePresenter

class ImageViewerPresenter :
    XBasePresenter<ImageViewerState>() {
    override fun initialState(): ImageViewerState {
        return ImageViewerState()
    }

    fun initView(imageViewerData: ImageViewerData) {
        updateState {
            it.copy(
                chosenIndex = imageViewerData.chosenIndex,
                imageList = imageViewerData.imageList
            )
        }
    }

}
