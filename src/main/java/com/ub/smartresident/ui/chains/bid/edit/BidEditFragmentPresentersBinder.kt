/*
 * Lets Moxy inject BidEditFragment's presenter. The single field binder asks the fragment to
 * provide a BidEditPresenter, then casts the instance and assigns it to the fragment's presenter
 * field.
 */
package com.ub.smartresident.ui.chains.bid.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name
class `BidEditFragment$$PresentersBinder` : moxy.PresenterBinder<BidEditFragment>() {
    inner class PresenterBinder :
        PresenterField<BidEditFragment>("presenter", null, BidEditPresenter::class.java) {
        override fun bind(fragment: BidEditFragment, presenter: MvpPresenter<*>) {
            // This cast throws if Moxy hands over any other presenter type.
            fragment.presenter = (presenter as BidEditPresenter)
        }

        override fun providePresenter(fragment: BidEditFragment): MvpPresenter<*> {
            return fragment.provideBidEditPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BidEditFragment>> {
        return arrayListOf(PresenterBinder())
    }

}
