/*
 * Converts the backend's list of old-style issues into adapter rows for the bid screen. An empty
 * list becomes a single empty-state row. Otherwise each issue becomes one BidData row, carrying
 * its fields plus a status title and a badge drawable. emptyDataDemo separately provides a
 * demo-mode empty row.
 */
package com.ub.smartresident.ui.main.bidNew.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.bidNew.data.BidData
import com.ub.smartresident.ui.main.bidNew.data.BidEmptyData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidMapper {
    private var listItems = emptyList<IItemType>()

    /**
     * The result is never empty: zero issues give exactly one row, and n issues give n rows in
     * input order.
     */
    fun map(list: List<IssueOldItem>): List<IItemType> {
        return if (list.isEmpty()) {
            listOf(
                BidEmptyData()
            )
        } else {
            // A null status is shown with the "new" status string. A null company passes a null
            // name.
            list.map { item ->
                BidData(
                    item.id,
                    item.numId,
                    item.title,
                    item.priorityTitle,
                    item.content,
                    item.createdAt,
                    item.startDateTime,
                    item.company?.name,
                    item.status?.title ?: R.string.activity_list_issue_status_new,
                    // Status badge background; unknown or missing status falls back to banana
                    when (item.status) {
                        IssueOldTypeEnum.NEW, IssueOldTypeEnum.POSTED -> R.drawable.bg_bid_status_dark_blueberry
                        IssueOldTypeEnum.SOLVED -> R.drawable.bg_bid_status_normal_apple
                        IssueOldTypeEnum.REJECTED, IssueOldTypeEnum.CANCELED -> R.drawable.bg_bid_status_normal_orange
                        else -> R.drawable.bg_bid_status_dark_banana
                    }
                )
            }
        }
    }

    /**
     * Returns one row flagged isDemo. It reuses the invoice empty-state class and the invoice demo
     * strings instead of BidEmptyData.
     */
    fun emptyDataDemo(): List<IItemType> {
        return listOf(
            InvoiceEmptyData(
                title = R.string.invoice_no_items_demo,
                message = R.string.invoice_no_items_message_demo,
                isDemo = true
            )
        )
    }
}
