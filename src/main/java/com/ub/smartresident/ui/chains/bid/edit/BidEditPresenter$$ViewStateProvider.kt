/*
 * Gives Moxy a new BidEditView state, which buffers view commands for BidEditPresenter and replays
 * them.
 */
package com.ub.smartresident.ui.chains.bid.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BidEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BidEditView$$State`()
    }
}
