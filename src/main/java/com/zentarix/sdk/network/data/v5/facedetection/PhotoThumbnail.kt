/*
 * Describes a thumbnail image by its URL, quality and pixel dimensions.
 */
package com.zentarix.sdk.network.data.v5.facedetection

data class PhotoThumbnail(
    val url: String?,
    private val resolution: List<Int>?, //e.g. [1920, 1080]
    val quality: Float?
) {
    /**
     * Any resolution list not exactly two long, e.g. [1920], leaves both width and height null.
     */
    private val wh: List<Int>? = if (resolution.isNullOrEmpty() || resolution.size != 2) null else resolution
    val width: Int? get() = wh?.get(0)
    val height: Int? get() = wh?.get(1)
}
