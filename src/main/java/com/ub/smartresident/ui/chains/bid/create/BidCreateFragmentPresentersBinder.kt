/*
 * Connects BidCreateFragment to Moxy by declaring its one presenter field, obtaining that
 * presenter from the fragment's provideBidCreatePresenter and assigning it to the fragment's
 * presenter property.
 */
package com.ub.smartresident.ui.chains.bid.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BidCreateFragment$$PresentersBinder` : moxy.PresenterBinder<BidCreateFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BidCreateFragment>> {
        val list = ArrayList<PresenterField<in BidCreateFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<BidCreateFragment>(
        "presenter", null, BidCreatePresenter::class.java)
    {
        override fun bind(
            target: BidCreateFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The unchecked cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as BidCreatePresenter
        }

        override fun providePresenter(target: BidCreateFragment): MvpPresenter<*> {
            return target.provideBidCreatePresenter()
        }
    }

}
