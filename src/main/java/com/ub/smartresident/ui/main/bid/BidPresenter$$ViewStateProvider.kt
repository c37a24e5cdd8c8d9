/*
 * Supplies a new `BidView$$State` as the Moxy view state for the bid screen's presenter.
 */
package com.ub.smartresident.ui.main.bid

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BidPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BidView$$State`()
}
