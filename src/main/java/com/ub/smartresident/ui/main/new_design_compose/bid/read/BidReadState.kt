/*
 * Holds the immutable UI state of the bid read screen: the loaded bid fields, which bottom sheet
 * is open, the cancel-form input and any photo shown fullscreen. Every field has an empty default,
 * so a fresh instance shows Loading. The derived properties are getters that are recomputed on
 * each read from status and the form fields, so they never go stale after copy().
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum

data class BidReadState(
    val screenState: ScreenState = ScreenState.Loading,
    val bidId: String = "",
    val bidNumber: String = "",
    val bidTitle: String = "",
    val categoryTitle: String = "",
    val content: String = "",
    val status: IssueOldTypeEnum? = null,
    val statusTitle: String = "",
    val photos: List<String> = emptyList(),
    val historyItems: List<BidHistoryItem> = emptyList(),
    val createdAt: String = "",
    val startDateTime: String = "",
    val activeSheet: SheetState = SheetState.Hidden,
    val selectedCancelReason: BidCancelReason? = null,
    val cancelReasonText: String = "",
    val isSubmitting: Boolean = false,
    val fullscreenPhotoUrl: String? = null
) {
    /**
     * Cancel can be submitted only with a reason chosen, nothing in flight, and non-blank text
     * when the reason is OTHER; for example, OTHER with "  " gives false.
     */
    val isSubmitCancelEnabled: Boolean
        get() = selectedCancelReason != null &&
            !isSubmitting &&
            (selectedCancelReason != BidCancelReason.OTHER || cancelReasonText.isNotBlank())

    /**
     * Maps the bid status onto three progress steps. With no status yet, all steps are PENDING.
     */
    val stepStatuses: List<BidStepStatus>
        get() = when (status) {
            null -> listOf(BidStepStatus.PENDING, BidStepStatus.PENDING, BidStepStatus.PENDING)
            IssueOldTypeEnum.NEW,
            IssueOldTypeEnum.POSTED,
            IssueOldTypeEnum.TO_POST,
            IssueOldTypeEnum.IN_MODERATION -> listOf(
                BidStepStatus.ACTIVE,
                BidStepStatus.PENDING,
                BidStepStatus.PENDING
            )
            IssueOldTypeEnum.IN_PROGRESS,
            IssueOldTypeEnum.CLARIFY,
            IssueOldTypeEnum.TO_APPROVE,
            IssueOldTypeEnum.ON_CONTROL -> listOf(
                BidStepStatus.DONE,
                BidStepStatus.ACTIVE,
                BidStepStatus.PENDING
            )
            IssueOldTypeEnum.SOLVED,
            IssueOldTypeEnum.REJECTED,
            IssueOldTypeEnum.CANCELED -> listOf(
                BidStepStatus.DONE,
                BidStepStatus.DONE,
                BidStepStatus.DONE
            )
        }

    /**
     * Matches exactly the statuses that mark all three steps DONE.
     */
    val isClosed: Boolean
        get() = status in setOf(IssueOldTypeEnum.SOLVED, IssueOldTypeEnum.REJECTED, IssueOldTypeEnum.CANCELED)

    enum class ScreenState { Loading, Content, Error }
    enum class SheetState { Hidden, History, Cancel, Edit }
}
