/*
 * Immutable list row for a bid's old messages and display flags, reporting one constant id and its
 * layout resource as item type.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.MessageOldItem
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidHistoryData(
    val isCanceled: Boolean = false,
    val messageOldItems: List<MessageOldItem>,
    val showDetails: Boolean = true,
    val isReadOnly: Boolean,
) : IItemType {
    override fun itemId(): String = ITEM_ID
    /**
     * Data-class equality, so changing any message or flag makes old and new contents differ.
     */
    override fun compareItem(old: IItemType): Boolean = this == old


    override fun getItemType(): Int {
        return TYPE
    }

    companion object {
        const val ITEM_ID = "BidHistoryData"
        const val TYPE = R.layout.item_bid_history
    }
}
