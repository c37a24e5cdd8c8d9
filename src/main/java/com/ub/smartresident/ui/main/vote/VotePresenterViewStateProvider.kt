/*
 * Gives Moxy the view state for VotePresenter, building a new VoteView$$State on each call.
 */
package com.ub.smartresident.ui.main.vote

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VotePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VoteView$$State`()
    }

}
