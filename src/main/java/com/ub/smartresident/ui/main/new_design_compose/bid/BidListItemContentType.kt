package com.ub.smartresident.ui.main.new_design_compose.bid

class BidListItemContentType(
    private val contentType: (BidItem) -> Any,
    private val items: List<BidItem>,
) : (Int) -> Any {
    /**
     * Maps a position to its item's content type; index must lie within items.
     */
    override fun invoke(index: Int): Any {
                    return contentType(items[index])
                }
}
