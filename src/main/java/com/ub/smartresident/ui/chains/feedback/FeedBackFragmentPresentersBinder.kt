/*
 * Wires FeedBackFragment to Moxy. It declares one presenter field, named "presenter", creates the
 * presenter through the fragment's provideFeedBackPresenter, and assigns the result back to the
 * fragment with a cast to FeedBackPresenter.
 */
package com.ub.smartresident.ui.chains.feedback

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FeedBackFragment$$PresentersBinder` : moxy.PresenterBinder<FeedBackFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FeedBackFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FeedBackFragment>("presenter", null, FeedBackPresenter::class.java) {
        override fun bind(target: FeedBackFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeedBackPresenter
        }

        override fun providePresenter(fragment: FeedBackFragment): MvpPresenter<*> = fragment.provideFeedBackPresenter()
    }
}
