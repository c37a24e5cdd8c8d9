/*
 * Lets a caller hand a decoded bitmap to the view for display.
 */
package com.ub.smartresident.ui.chains.preview.image.pageImage

import android.graphics.Bitmap

import ru.telvolin.vdome.core.ui.base.XBaseView

interface PageImageView : XBaseView{
	fun showImage(image: Bitmap)
}
