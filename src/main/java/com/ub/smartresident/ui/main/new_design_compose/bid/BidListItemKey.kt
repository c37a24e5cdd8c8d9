package com.ub.smartresident.ui.main.new_design_compose.bid

class BidListItemKey(
    private val key: (BidItem) -> Any,
    private val items: List<BidItem>,
) : (Int) -> Any {
    /**
     * Maps a position to its item's key; index must lie within items.
     */
    override fun invoke(index: Int): Any {
                       return key(items[index])
                    }

}
