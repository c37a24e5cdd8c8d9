package com.ub.smartresident.ui.main.new_design_compose.bid

class BidListItemContentType(
    private val contentType: (BidItem) -> Any,
    private val items: List<BidItem>,
) : (Int) -> Any {
    /**
     * Maps a position to its item's content type; p1 must index items.
     */
    override fun invoke(p1: Int): Any {
                    return contentType(items[p1])
                }
}
