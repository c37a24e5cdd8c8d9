/*
 * Declares the vote screen's view contract and the replay strategy each call gets in Moxy's view
 * state. The interface default is AddToEndSingleStrategy, keyed by method name. The four screen
 * methods switch the key to SCREEN_STATE so that only the latest one is kept, and openSearchFlat
 * runs once.
 */
package com.ub.smartresident.ui.main.vote

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface VoteView: XBaseView, MvpView {
    companion object Default {
        const val SCREEN_STATE = "VoteScreenState"
    }

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showVotePanel()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showVotePendingSplash()

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showVoteRejectedSplash(isCallButtonEnabled: Boolean)

    @StateStrategyType(tag = SCREEN_STATE, value = AddToEndSingleStrategy::class)
    fun showVoteNoFlats()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchFlat()

    fun showRefresh(show: Boolean)

    fun swipeRefreshEnabled(enabled: Boolean)
}
