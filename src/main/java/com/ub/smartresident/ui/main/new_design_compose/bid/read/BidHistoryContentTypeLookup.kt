package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Maps a list index to the content type of the [BidHistoryItem] at that index. */
class BidHistoryContentTypeLookup(
    private val contentType: (BidHistoryItem) -> Any?,
    private val items: List<BidHistoryItem>,
) : (Int) -> Any? {
    /**
     * An index outside items throws. A null content type passes through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
