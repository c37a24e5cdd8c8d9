package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Default per-item lambda for the history list; always yields null. */
object BidHistoryDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null.
     */
    override fun invoke(index: Any?): Any? = null
}
