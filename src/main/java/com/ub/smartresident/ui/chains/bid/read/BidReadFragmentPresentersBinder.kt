/*
 * Links BidReadFragment's presenter field to Moxy through a single PresenterField named
 * "presenter" for BidReadPresenter. providePresenter creates the presenter through the fragment's
 * provideBidReadPresenter, and bind assigns it to the fragment's lateinit field.
 */
package com.ub.smartresident.ui.chains.bid.read

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BidReadFragment$$PresentersBinder` : moxy.PresenterBinder<BidReadFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BidReadFragment>> {
        val presenters: MutableList<PresenterField<in BidReadFragment>>
                = ArrayList(1)

        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder: PresenterField<BidReadFragment>(
        "presenter",
        null,
        BidReadPresenter::class.java)
    {

        override fun bind(target: BidReadFragment, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if Moxy supplies a different presenter type.
            target.presenter = presenter as BidReadPresenter
        }

        override fun providePresenter(target: BidReadFragment): MvpPresenter<*>? {
            return target.provideBidReadPresenter()
        }

    }
}
