/*
 * Gives Moxy a new `BidReadView$$State` whenever it asks this provider for a view state.
 */
package com.ub.smartresident.ui.chains.bid.read

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BidReadPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BidReadView$$State`()
}
