/*
 * Holds the immutable state of the bid list screen: load status, chosen tab, every loaded bid,
 * flat and company data, the open bottom sheet, and navigation flags for creating or opening a
 * bid. Changes are made by copying the data class. filteredBids is then derived on each read from
 * allBids and selectedTab through the companion's three status sets.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum
import com.ub.smartresident.data.model.CompanyInfo
import com.ub.smartresident.data.model.SelectedFlat

data class BidListState(
    val screenState: ScreenState = ScreenState.Loading,
    val selectedTab: BidTab = BidTab.CREATED,
    val allBids: List<BidItem> = emptyList(),

    // Flat / address
    val selectedFlat: SelectedFlat? = null,
    val allFlats: List<SelectedFlat> = emptyList(),

    // Company
    val companyInfo: CompanyInfo? = null,
    val isCompanyInfoLoading: Boolean = false,

    // Sheet
    val activeSheet: SheetState = SheetState.Hidden,

    // Navigation
    val showCreateBid: Boolean = false,
    val showBidDetails: Boolean = false,
    val selectedBidId: String = "",
    val selectedBidNumber: String = "",
    val isRefreshing: Boolean = false,
) {
    enum class ScreenState { Loading, Content, Error }

    /**
     * A single field means at most one sheet is open at a time.
     */
    enum class SheetState { Hidden, FlatSelection, Contacts }

    /**
     * Declared in the body, so it is not part of equals, copy or toString, and it filters allBids
     * again on every access.
     */
    val filteredBids: List<BidItem>
        get() = allBids.filter { bid ->
            when (selectedTab) {
                // A bid with status POSTED matches only here, and a bid whose status is in no set
                // shows under no tab.
                BidTab.CREATED -> bid.status in CREATED_STATUSES
                BidTab.IN_PROGRESS -> bid.status in IN_PROGRESS_STATUSES
                BidTab.CLOSED -> bid.status in CLOSED_STATUSES
            }
        }

    companion object {
        /**
         * The three sets share no status, so each bid fits at most one tab.
         */
        val CREATED_STATUSES = setOf(
            IssueOldTypeEnum.NEW,
            IssueOldTypeEnum.POSTED,
            IssueOldTypeEnum.TO_POST,
            IssueOldTypeEnum.IN_MODERATION,
        )
        val IN_PROGRESS_STATUSES = setOf(
            IssueOldTypeEnum.IN_PROGRESS,
            IssueOldTypeEnum.CLARIFY,
            IssueOldTypeEnum.TO_APPROVE,
            IssueOldTypeEnum.ON_CONTROL,
        )
        val CLOSED_STATUSES = setOf(
            IssueOldTypeEnum.SOLVED,
            IssueOldTypeEnum.REJECTED,
            IssueOldTypeEnum.CANCELED,
        )
    }
}
