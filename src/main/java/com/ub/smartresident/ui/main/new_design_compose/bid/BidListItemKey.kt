package com.ub.smartresident.ui.main.new_design_compose.bid

class BidListItemKey(
    private val key: (BidItem) -> Any,
    private val items: List<BidItem>,
) : (Int) -> Any {
    /**
     * Maps a position to its item's key; p1 must index items.
     */
    override fun invoke(p1: Int): Any {
                       return key(items[p1])
                    }

}
