/*
 * Lets Moxy fill VoteFragment's single presenter field: it declares the field "presenter" of type
 * VotePresenter, creates instances through the fragment's provideVotePresenter, and bind casts the
 * result and stores it in that field.
 */
package com.ub.smartresident.ui.main.vote

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `VoteFragment$$PresentersBinder` : moxy.PresenterBinder<VoteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in VoteFragment>> {
        return mutableListOf<PresenterField<in VoteFragment>>(PresenterBinder())
    }

    inner class PresenterBinder: PresenterField<VoteFragment>(
        "presenter",
        null,
        VotePresenter::class.java
    ) {
        override fun bind(
            target: VoteFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as VotePresenter
        }

        override fun providePresenter(target: VoteFragment): MvpPresenter<*> {
            return target.provideVotePresenter()
        }
    }
}
