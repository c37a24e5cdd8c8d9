package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

/**
 * Key of the item at an index, taken from [key].
 */
class IndexedItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index maps straight into items; out of range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
