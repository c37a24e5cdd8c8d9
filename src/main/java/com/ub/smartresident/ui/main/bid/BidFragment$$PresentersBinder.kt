/*
 * Links BidFragment to Moxy through one presenter field: Moxy asks the fragment for a BidPresenter
 * via provideBidPresenter, then hands it back to be stored in the fragment's presenter property.
 */
package com.ub.smartresident.ui.main.bid

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BidFragment$$PresentersBinder` : moxy.PresenterBinder<BidFragment?>() {
    inner class PresenterBinder : PresenterField<BidFragment?>("presenter",
        null,
        BidPresenter::class.java) {
        override fun bind(target: BidFragment?, presenter: MvpPresenter<*>?) {
            // Requires a non-null target; the cast throws if Moxy supplies any presenter other
            // than a BidPresenter.
            target!!.presenter = presenter as BidPresenter
        }

        override fun providePresenter(delegateTag: BidFragment?): MvpPresenter<*> {
            return delegateTag!!.provideBidPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BidFragment?>> {
        val presenters =
            ArrayList<PresenterField<in BidFragment?>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
