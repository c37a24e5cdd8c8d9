package com.ub.smartresident.ui.main.new_design_compose.bid.create

// All attachment items share the same (null) content type.
internal class ItemsIndexedContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only so an out-of-range index still throws.
        items[index]
        return null
    }
}
