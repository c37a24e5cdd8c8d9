/*
 * Tells Moxy how to supply CompanyFragment's presenter. It declares a single PresenterField named
 * "presenter". That field gets its instance from the fragment's provideCompanyPresenter and writes
 * it back by casting to CompanyPresenter.
 */
package com.ub.smartresident.ui.chains.company

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CompanyFragment$$PresentersBinder` : moxy.PresenterBinder<CompanyFragment>() {

    public inner class PresenterBinder : PresenterField<CompanyFragment>(
        "presenter",
        null,
        CompanyPresenter::class.java
    ) {
        override fun bind(target: CompanyFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as CompanyPresenter
        }

        override fun providePresenter(target: CompanyFragment): MvpPresenter<*> {
            return target.provideCompanyPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CompanyFragment>> {
        // The capacity is 1 because exactly one presenter field is declared.
        val list = ArrayList<PresenterField<in CompanyFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
