package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Maps a list index to the key of the [BidHistoryItem] at that index. */
class BidHistoryKeyLookup(
    private val key: (BidHistoryItem) -> Any,
    private val items: List<BidHistoryItem>,
) : (Int) -> Any {
    /**
     * An index outside items throws. The key comes from the item, not its position.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
