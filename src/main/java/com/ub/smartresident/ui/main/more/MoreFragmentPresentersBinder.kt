/*
 * Tells Moxy about MoreFragment's single presenter field. The framework calls providePresenter,
 * which creates the instance through the fragment's provider method, and then calls bind, which
 * stores it in the fragment's presenter property under the "presenter" tag.
 */
package com.ub.smartresident.ui.main.more

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MoreFragment$$PresentersBinder` : moxy.PresenterBinder<MoreFragment>() {

    inner class PresenterBinder : PresenterField<MoreFragment>(
        "presenter",
        null,
        MorePresenter::class.java
    ) {
        override fun bind(target: MoreFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MorePresenter
        }

        override fun providePresenter(delegateView: MoreFragment): MvpPresenter<*> =
            delegateView.provideMorePresenter()
    }


    override fun getPresenterFields(): MutableList<PresenterField<in MoreFragment>> =
        ArrayList<PresenterField<in MoreFragment>>(1).apply {
            add(PresenterBinder())
        }
}
