/*
 * Declares the calls a presenter makes on the bid reading screen, and how Moxy keeps each one for
 * views that attach later.
 */
package com.ub.smartresident.ui.chains.bid.read

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.ui.chains.bid.edit.BidEditData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

/**
 * Methods without their own annotation, such as updateBidInfoAdapter, default to AddToEndSingle,
 * so the newest bid info is kept and replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BidReadView : XBaseView {

    fun updateBidInfoAdapter(issueOldInfo: IssueOldInfoResponse)

    @StateStrategyType(value = SkipStrategy::class)
    fun openBidEdit(bidEditData: BidEditData)

    @StateStrategyType(value = SkipStrategy::class)
    fun showCancelNotReasonDialog()

    /**
     * Queues the preview until a view runs it once.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openPreviewImage(previewImageData: PreviewImageData)

}
