/*
 * Builds the adapter items for a bid's read screen from an IssueOldInfoResponse: a BidReadMainData
 * header followed by a BidHistoryData block. The mapper keeps the last list it built so that
 * switchDetails can toggle the history block's details flag without mapping again. Call map before
 * switchDetails or the bidReadMainData field.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.FileOldItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldMessageTypeEnum
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum
import com.ub.smartresident.backend.models.answer.issue_old.MessageOldItem
import com.ub.smartresident.ui.main.bidNew.fragments.read.data.BidHistoryData
import com.ub.smartresident.ui.main.bidNew.fragments.read.data.BidReadMainData
import com.ub.smartresident.utils.getDateLong
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidReadMapper {
    /**
     * Set only as a side effect of map; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidReadMainData: BidReadMainData
    /**
     * The list last returned, which switchDetails rebuilds in place.
     */
    private var listItems: List<IItemType> = emptyList()

    /**
     * Replaces listItems on each call. REJECTED and CANCELED count as both canceled and read-only,
     * SOLVED only as read-only. For example, a SOLVED bid gives isCanceled false and isReadOnly
     * true.
     */
    fun map(item: IssueOldInfoResponse): List<IItemType> {
        listItems = listOf(
            bidReadMainData(item),
            BidHistoryData(
                isCanceled = item.status == IssueOldTypeEnum.REJECTED || item.status == IssueOldTypeEnum.CANCELED,
                // the bid's own text is appended as the "create" entry after the existing messages
                messageOldItems = (item.messages ?: emptyList()).plus(
                    listOf(
                        MessageOldItem(
                            id = "-1",
                            text = item.content,
                            createdAt = item.createdAt,
                            issueMessageSender = IssueOldMessageTypeEnum.CREATE,
                            files = item.photos?.map {
                                // Each photo string serves as both filename and url, and the size
                                // is left unknown.
                                FileOldItem(
                                    filename = it,
                                    url = it,
                                    size = null
                                )
                            }
                        )
                    )
                ),
                isReadOnly = item.status == IssueOldTypeEnum.REJECTED || item.status == IssueOldTypeEnum.CANCELED
                        || item.status == IssueOldTypeEnum.SOLVED
            )
        )

        return listItems
    }


    fun switchDetails(): List<IItemType> {
        // Throws NoSuchElementException if map has not run yet, because the list is still empty.
        val oldItem = listItems.filterIsInstance<BidHistoryData>().first()
        val newItem = oldItem.copy(showDetails = !oldItem.showDetails)
        // Removing and re-adding moves the history item to the end. After map it is already last,
        // so the order stays [main, history].
        listItems = listItems.toMutableList().let {
            it.remove(oldItem)
            it.add(newItem)
            it
        }

        return listItems
    }

    private fun bidReadMainData(item: IssueOldInfoResponse) =
        BidReadMainData(
            id = item.id,
            numId = item.numId,
            categoryTitle = item.categoryTitle,
            content = item.content,
            photos = item.photos,
            createdAt = getDateLong(item.createdAt),
            startDateTime = getDateLong(item.startDateTime),
            priorityTitle = item.priorityTitle,
            companyName = item.company?.name,
            statusText = item.status?.title ?: R.string.activity_list_issue_status_new,
            statusBackground = when (item.status) {
                // A null status falls through to the else branch, just as it falls back to the
                // "new" status text above.
                IssueOldTypeEnum.NEW,
                IssueOldTypeEnum.POSTED -> R.drawable.bg_bid_status_dark_blueberry

                IssueOldTypeEnum.SOLVED -> R.drawable.bg_bid_status_normal_apple

                IssueOldTypeEnum.REJECTED,
                IssueOldTypeEnum.CANCELED -> R.drawable.bg_bid_status_normal_orange

                else -> R.drawable.bg_bid_status_dark_banana
            }
        ).let {
            // Stores the header so callers can read it later through the public field.
            bidReadMainData = it
            bidReadMainData
        }
}
