package com.ub.smartresident.ui.chains.company

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" class name suffix.
class `CompanyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state is built on each call, so each presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CompanyView$$State`()
    }

}
