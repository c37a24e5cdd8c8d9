package com.ub.smartresident.ui.main.favoriteSettings

internal class DeviceListContentTypeAt1(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Applies contentType to the item at index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
