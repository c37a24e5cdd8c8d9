/*
 * Supplies each feedback presenter with a new FeedBackView$$State as its view state.
 */
package com.ub.smartresident.ui.chains.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedBackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedBackView$$State`()
}
