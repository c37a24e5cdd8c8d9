/*
 * Contract for the preview screen: load image URLs, optionally starting at an index.
 */
package com.ub.smartresident.ui.chains.preview.image

import ru.telvolin.vdome.core.ui.base.XBaseView

interface PreviewImageView : XBaseView {
    fun loadImageList(chosenIndex: Int?, urlList: List<String>?)
}
