/*
 * Page state holding the loaded bitmap and any load error, both initially null.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage

import android.graphics.Bitmap

data class PageImageState(
    val image: Bitmap? = null,
    val errorMessage: String? = null
)
