package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

/**
 * Content type of the item at an index, taken from [contentType].
 */
class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index maps straight into items; out of range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
