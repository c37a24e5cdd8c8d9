package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

/**
 * Default content type of a list item: always null.
 */
object NoItemKey : (Any?) -> Any? {
    /**
     * Ignores the item, so every row shares one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
