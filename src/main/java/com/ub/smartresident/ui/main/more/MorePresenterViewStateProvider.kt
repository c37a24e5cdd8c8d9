/*
 * Hands Moxy a fresh MoreView$$State, which the presenter then uses as its viewState.
 */
package com.ub.smartresident.ui.main.more

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MorePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MoreView$$State`()

}
