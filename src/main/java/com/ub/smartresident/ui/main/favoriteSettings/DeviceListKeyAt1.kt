package com.ub.smartresident.ui.main.favoriteSettings

internal class DeviceListKeyAt1(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Applies key to the item at index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
