/*
 * Image viewer state, with index 0 and no images by default.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer

data class ImageViewerState(
    val chosenIndex: Int = 0,
    val imageList: List<String> = emptyList()
)
