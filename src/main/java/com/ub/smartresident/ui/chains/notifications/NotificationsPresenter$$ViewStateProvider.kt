/*
 * Gives Moxy a new NotificationsView$$State each time it asks for a view state for
 * NotificationsPresenter.
 */
package com.ub.smartresident.ui.chains.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsView$$State`()
    }
}
