package com.ub.smartresident.ui.main.favoriteSettings

internal class DeviceListContentTypeAt3(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Applies contentType to the item at p1; an out-of-range index throws.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
