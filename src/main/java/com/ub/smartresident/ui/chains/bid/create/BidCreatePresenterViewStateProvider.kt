/*
 * Supplies a new BidCreateView state object, which records view commands for the bid create
 * presenter.
 */
package com.ub.smartresident.ui.chains.bid.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BidCreatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BidCreateView$$State`()
}
