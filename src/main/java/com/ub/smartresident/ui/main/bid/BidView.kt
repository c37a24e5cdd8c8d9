/*
 * Declares what the presenter can tell the bid screen, with a Moxy strategy on each call that
 * decides how the call is kept for a view that attaches later.
 */
package com.ub.smartresident.ui.main.bid

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.bid.read.BidReadData

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telvolin.vdome.core.ui.base.XBaseView

/**
 * Methods without their own annotation, here the list adapter setup and the refresh indicator,
 * keep only their latest call per method name.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BidView : XBaseView {

    fun initBidListAdapter(livePagedList: LiveData<PagedList<IssueOldItem>>)

    /**
     * All six screen-state methods share this tag, so showing one replaces any earlier one in the
     * queue.
     */
    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showBidPanel()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showBidPendingSplash()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showBidRejectedSplash(isCallButtonEnabled: Boolean)

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showBidNoFlats()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showNoBidsSplash()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showBidDisabledPlaceholder()

    /**
     * Navigation is delivered once; if no view is attached it waits for the next one, then is
     * dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchFlat()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openBidRead(data: BidReadData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openBidCreate(data: BidCreateData)

    fun showRefresh(show: Boolean)

    companion object Default {
        const val SCREEN_STATE = "BidScreenState"
    }
}
