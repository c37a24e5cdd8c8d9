package com.ub.smartresident.ui.main.new_design_compose.bid.create

// Maps a lazy list index to the key computed from its item.
internal class ItemsIndexedKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
